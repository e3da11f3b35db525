/*
 * Holds one tile's five values as set by the full constructor; the empty constructor leaves the
 * name null and every int at 0, and there are no setters.
 */
package com.tornevo.core.model;

// A home screen tile: its label, icon and background resources, padding and item id.
public class GridModel {
    private String name;
    private int image;
    private int backgroundColor;
    /**
     * Padding is a bare int; its unit is whatever the view code applies.
     */
    private int padding;
    private int itemID;

    public GridModel() {
    }

    public GridModel(String name, int image, int backgroundColor, int padding, int itemID) {
        this.name = name;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPadding() {
        return padding;
    }

    public int getItemID() {
        return itemID;
    }
}
