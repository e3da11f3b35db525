package com.tornevo.core.model;

// A teacher found by a search.
public class InstructorSearchDataModel {
}
