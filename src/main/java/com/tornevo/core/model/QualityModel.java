package com.tornevo.core.model;

// One quality of a recorded video and the path of its stream.
public class QualityModel {
    /**
     * Both fields have no setter and stay null unless filled from the reply.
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
