package com.tornevo.core.model;

// A YouTube Data API key.
public class YoutubeApiResponseItem {
    /**
     * This class never assigns it, so it stays null until the reply fills it.
     */
    private String APIKEY;

    public String getAPIKEY() {
        return APIKEY;
    }
}
