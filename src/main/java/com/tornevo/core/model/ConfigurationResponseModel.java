package com.tornevo.core.model;

// Response holding the app configuration.
public class ConfigurationResponseModel {
    /**
     * Nothing here assigns either field, so both may be null.
     */
    private ConfigurationModel configurationModel;
    /** The app's YouTube Data API keys; the home screens search the channel with one of them. */
    private java.util.List<YoutubeApiResponseItem> youtubeApiList;

    public java.util.List<YoutubeApiResponseItem> getYoutubeApiList() {
        return youtubeApiList;
    }

    public ConfigurationModel getConfigurationModel() {
        return configurationModel;
    }
}
