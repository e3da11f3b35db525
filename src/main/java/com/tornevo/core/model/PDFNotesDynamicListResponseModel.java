package com.tornevo.core.model;

import java.util.List;

// The PDF notes of a category.
public class PDFNotesDynamicListResponseModel {
    private List<PDFNotesDynamicListDataModel> data;

    /**
     * Returns the held list, not a copy; may be null.
     */
    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
