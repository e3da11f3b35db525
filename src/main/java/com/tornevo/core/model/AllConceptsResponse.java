package com.tornevo.core.model;

import java.util.List;

// Response holding the concepts of a topic.
public class AllConceptsResponse {
    private List<AllConceptModel> data;

    /**
     * Can return null, since nothing in this class assigns data.
     */
    public List<AllConceptModel> getData() {
        return data;
    }
}
