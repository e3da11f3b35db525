package com.tornevo.core.model;

// One post of the feed: what it links to, its title, image and date.
public class FeedDataModel {
    private String itemId;
    /**
     * The item type is a string code, not an enum; compare it with equals, not ==.
     */
    private String itemType;
    private String title;
    private String imageUrl;
    private String url;
    /**
     * The added date is an unparsed string.
     */
    private String addedOn;

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getAddedOn() {
        return addedOn;
    }
}
