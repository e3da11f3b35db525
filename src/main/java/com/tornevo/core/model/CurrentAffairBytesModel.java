package com.tornevo.core.model;

// A current-affairs byte: an image card.
public class CurrentAffairBytesModel {
    /**
     * imageUrl may be null. Check it before loading the image.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
