package com.tornevo.core.model;

// The questions matched to an instant doubt image.
public class InstantDoubtsResponse {
    /**
     * Null when the reply holds no data.
     */
    private InstantDoubtsData data;

    public InstantDoubtsData getData() {
        return data;
    }
}
