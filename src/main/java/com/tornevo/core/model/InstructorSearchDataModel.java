package com.tornevo.core.model;

// A teacher found by a search: the fields of InstructorDataItem, which the search screen converts it to.
public class InstructorSearchDataModel {
    /**
     * Mirrors InstructorDataItem; a field added there must be added here too, or the conversion
     * cannot carry it.
     */
    private String name;
    private String id;
    private String picture;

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
