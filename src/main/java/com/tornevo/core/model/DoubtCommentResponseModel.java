package com.tornevo.core.model;

import java.util.List;

// Response holding the comments of a doubt.
public class DoubtCommentResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<DoubtCommentDataModel> data;

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
