package com.tornevo.core.model;

// A category of PDF notes.
public class PDFNotesDynamicDataModel {
    /**
     * Only the category name is held, and nothing here sets it.
     */
    private String category;

    public String getCategory() {
        return category;
    }
}
