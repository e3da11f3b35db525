package com.tornevo.core.model;

import java.util.List;

// The general profile of the signed-in user.
public class GeneralResponse {
    /**
     * The profile comes as a list; guard against null or empty before taking an element.
     */
    private List<GeneralModel> data;

    public List<GeneralModel> getData() {
        return data;
    }
}
