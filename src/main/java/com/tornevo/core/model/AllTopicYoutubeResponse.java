package com.tornevo.core.model;

import java.util.List;

// Response holding the topics of free YouTube classes.
public class AllTopicYoutubeResponse {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<AllTopicYoutubeClassModel> data;

    public List<AllTopicYoutubeClassModel> getData() {
        return data;
    }
}
