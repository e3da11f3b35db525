/*
 * Holds a teacher's three strings, set by the full constructor or left null by the empty one;
 * there are no setters, so an item does not change once built.
 */
package com.tornevo.core.model;

// A teacher: id, name and picture.
public class InstructorDataItem {
    private String name;
    private String id;
    private String picture;

    public InstructorDataItem() {
    }

    public InstructorDataItem(String name, String id, String picture) {
        this.name = name;
        this.id = id;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }
}
