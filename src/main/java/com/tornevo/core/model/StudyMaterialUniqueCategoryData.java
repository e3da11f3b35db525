package com.tornevo.core.model;

// A category of the study material pager.
public class StudyMaterialUniqueCategoryData {
}
