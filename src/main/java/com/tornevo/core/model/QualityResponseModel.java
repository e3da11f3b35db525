package com.tornevo.core.model;

import java.util.List;

// The qualities offered for a video.
public class QualityResponseModel {
    private List<QualityResponseDataItem> data;

    /**
     * Returns the stored list itself, or null if the reply had none.
     */
    public List<QualityResponseDataItem> getData() {
        return data;
    }
}
