package com.tornevo.core.model;

import java.util.List;

// The reply listing the subjects of the free YouTube classes.
public class YoutubeClassStudyResponse {
    private List<YoutubeClassStudyModel> data;

    /**
     * May be null, since the list is never initialised here.
     */
    public List<YoutubeClassStudyModel> getData() {
        return data;
    }
}
