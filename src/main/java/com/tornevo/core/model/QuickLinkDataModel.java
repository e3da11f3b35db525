package com.tornevo.core.model;

// A quick link: its title, image and target.
public class QuickLinkDataModel {
    /**
     * Every field may be null, and none has a setter.
     */
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
