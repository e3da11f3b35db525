package com.tornevo.core.model;

// One progressive-download rendition of a video.
public class Progressive {
    /**
     * Only the URL is kept from each rendition.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
