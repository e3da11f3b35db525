package com.tornevo.core.model;

// A course category: id, exam category, logo and whether to show it as a GIF.
public class CourseCategoryItem {
    private String id;
    private String examCategory;
    private String logo;
    /**
     * gifDisplay is a String, not a boolean, so callers compare its text.
     */
    private String gifDisplay;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getLogo() {
        return logo;
    }

    public String getGifDisplay() {
        return gifDisplay;
    }
}
