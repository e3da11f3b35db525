package com.tornevo.core.model;

// A featured or live class: its video, title, link, live state and time.
public class NavigationLiveClassDataModel {
    private String videoId;
    private String title;
    private String link;
    /**
     * Live state and date are strings; compare the status by its text and parse the date before
     * comparing times.
     */
    private String liveStatus;
    private String dateAndTime;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }
}
