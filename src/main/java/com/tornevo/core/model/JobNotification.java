package com.tornevo.core.model;

// A job alert: its title and link.
public class JobNotification {
    private String title;
    /**
     * The link is a plain string and is not checked as a URL here.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
