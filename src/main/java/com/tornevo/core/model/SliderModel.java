package com.tornevo.core.model;

// A home slider banner: its image, what it opens and the special class it may carry.
public class SliderModel {
    private String title;
    private String image;
    /**
     * typeflag and itemid are text. What they select is decided by the caller.
     */
    private String typeflag;
    private String itemid;
    private String url;
    /**
     * Null when the banner carries no special class.
     */
    private LiveVideoModel specialClass;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getUrl() {
        return url;
    }

    public LiveVideoModel getSpecialClass() {
        return specialClass;
    }
}
