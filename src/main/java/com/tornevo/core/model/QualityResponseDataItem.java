package com.tornevo.core.model;

// One quality offered for a live video and the path of its stream.
public class QualityResponseDataItem {
    /**
     * Same shape as QualityModel but a separate type, so a change to one does not carry over to
     * the other.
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
