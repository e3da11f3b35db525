package com.tornevo.core.model;

import java.util.List;

// The reply listing the exams of the free YouTube classes.
public class YoutubeClassExamListResponse {
    private List<YoutubeClassExamListModel> data;

    /**
     * Nothing here gives the list a default, so it is null when the reply has no data.
     */
    public List<YoutubeClassExamListModel> getData() {
        return data;
    }
}
