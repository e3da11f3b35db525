package com.tornevo.core.model;

import java.util.List;

// A page of featured or live classes.
public class NavigationLiveClassModel {
    private List<NavigationLiveClassDataModel> data;

    /**
     * Returns the list itself, not a copy; null if never filled.
     */
    public List<NavigationLiveClassDataModel> getData() {
        return data;
    }
}
