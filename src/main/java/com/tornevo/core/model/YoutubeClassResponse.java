package com.tornevo.core.model;

import java.util.List;

// The reply listing free YouTube classes.
public class YoutubeClassResponse {
    private List<FreeClassModel> data;

    /**
     * Null when the reply carries no data list; check before iterating.
     */
    public List<FreeClassModel> getData() {
        return data;
    }
}
