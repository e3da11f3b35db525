package com.tornevo.core.model;

import java.util.List;

// The reply listing live and upcoming free YouTube classes.
public class YoutubeLiveAndUpcomingResponseModel {
    private List<FreeClassModel> data;

    /**
     * Null when the reply has no data; callers check before looping.
     */
    public List<FreeClassModel> getData() {
        return data;
    }
}
