package com.tornevo.core.model;

// The live quiz state kept in the realtime database.
public class LiveQuizResponseModel {
}
