package com.tornevo.core.model;

import java.util.List;

// The home slider banners.
public class SliderResponse {
    private List<SliderModel> data;

    /**
     * Returns the stored list, or null.
     */
    public List<SliderModel> getData() {
        return data;
    }
}
