package com.tornevo.core.model;

// The body of a report on a test question.
public class ReportQuestionRequestModel {
}
