package com.tornevo.core.model;

import java.util.List;

// The categories of PDF notes.
public class PDFNotesDynamicResponseModel {
    private List<PDFNotesDynamicDataModel> data;

    /**
     * The held list itself is returned, null if never filled.
     */
    public List<PDFNotesDynamicDataModel> getData() {
        return data;
    }
}
