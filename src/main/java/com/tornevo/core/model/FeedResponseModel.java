package com.tornevo.core.model;

import java.util.List;

// A page of feed posts.
public class FeedResponseModel {
    /**
     * Null when absent rather than an empty list; check before use.
     */
    private List<FeedDataModel> data;

    public List<FeedDataModel> getData() {
        return data;
    }
}
