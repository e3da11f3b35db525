package com.tornevo.core.model;

// The study pass content reply.
public class StudyPassContentResponse {
    private StudyPassContentData data;

    /**
     * Null when unset. StudyPassContentData has no fields to read.
     */
    public StudyPassContentData getData() {
        return data;
    }
}
