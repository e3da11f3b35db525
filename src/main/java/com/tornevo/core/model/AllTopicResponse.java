package com.tornevo.core.model;

import java.util.List;

// Response holding the topics of a subject.
public class AllTopicResponse {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<AllTopicModel> data;

    public List<AllTopicModel> getData() {
        return data;
    }
}
