/*
 * Holds one pop-up as read-only fields with no setters.
 */
package com.tornevo.core.model;

// A promotional pop-up: its text, image, link target and whether it was shown.
public class PopUpModel {
    private String id;
    private String title;
    private String imageLink;
    /**
     * typeFlag decides nothing in this class; url and itemId are both kept whatever its value.
     */
    private String typeFlag;
    private String url;
    private String itemId;
    /**
     * shown is a primitive, so it is false unless loaded as true; nothing in this class updates
     * it.
     */
    private boolean shown;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isShown() {
        return shown;
    }
}
