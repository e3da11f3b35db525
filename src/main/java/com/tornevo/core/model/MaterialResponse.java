package com.tornevo.core.model;

import java.util.List;

// A list of study materials.
public class MaterialResponse {
    /**
     * Null when absent rather than empty.
     */
    private List<StudyModel> data;

    public List<StudyModel> getData() {
        return data;
    }
}
