package com.tornevo.core.model;

// The answer to an instant doubt.
public class InstantDoubtsAnswerModel {
}
