package com.tornevo.core.model;

// The display name and size of a picked file.
public class MediaModel {
    private String name;
    /**
     * An int caps the size at 2,147,483,647 in whatever unit the caller passes.
     */
    private int size;

    public MediaModel(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }
}
