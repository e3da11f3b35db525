/*
 * Read-only offer record of eight strings. The price and the three feature lines are held as text,
 * so callers parse or display them, and no conversion happens here.
 */
package com.tornevo.core.model;

// A combo offer of several items sold together.
public class ComboModel {
    private String id;
    private String title;
    private String description;
    private String imageLink;
    /**
     * price is a String, so an empty or non-numeric value reaches callers unchecked.
     */
    private String price;
    private String feature1;
    private String feature2;
    private String feature3;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getPrice() {
        return price;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }
}
