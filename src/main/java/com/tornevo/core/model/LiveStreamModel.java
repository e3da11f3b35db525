package com.tornevo.core.model;

import java.io.Serializable;

// One quality of a live stream: its label and path.
public class LiveStreamModel implements Serializable {
    /**
     * Serializable with only String fields, so it needs no further work.
     */
    private String quality;
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
