package com.tornevo.core.model;

// The content of a study pass.
public class StudyPassContentData {
}
