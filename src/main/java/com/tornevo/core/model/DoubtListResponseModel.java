package com.tornevo.core.model;

import java.util.List;

// Response holding a page of doubts.
public class DoubtListResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<DoubtListDataModel> data;

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
