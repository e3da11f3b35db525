package com.tornevo.core.model;

// The live-doubt data of a course.
public class CourseLiveDoubtDataModel {
}
