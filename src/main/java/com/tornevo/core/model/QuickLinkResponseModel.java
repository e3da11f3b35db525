package com.tornevo.core.model;

import java.util.List;

// A page of quick links.
public class QuickLinkResponseModel {
    private List<QuickLinkDataModel> data;

    /**
     * Returns the stored list, not a copy, or null if the reply had none.
     */
    public List<QuickLinkDataModel> getData() {
        return data;
    }
}
