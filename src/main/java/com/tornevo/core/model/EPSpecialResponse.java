package com.tornevo.core.model;

import java.util.List;

// Response holding exam-special videos, with status, message and total count.
public class EPSpecialResponse {
    /**
     * Fields have no setters, so only reflection, such as a JSON mapper, can fill them; anything
     * left unfilled stays null or 0.
     */
    private int status;
    private String message;
    /**
     * The total count is text, so it must be parsed before any arithmetic.
     */
    private String total;
    private List<ExamSpecialModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public List<ExamSpecialModel> getData() {
        return data;
    }
}
