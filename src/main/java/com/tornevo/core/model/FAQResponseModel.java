package com.tornevo.core.model;

import java.util.List;

// The FAQ list a course detail screen shows.
public class FAQResponseModel {
    /**
     * Null, not empty, when never filled; check before iterating.
     */
    private List<FAQDataModel> data;

    public List<FAQDataModel> getData() {
        return data;
    }
}
