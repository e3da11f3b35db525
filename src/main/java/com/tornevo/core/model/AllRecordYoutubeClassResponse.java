/*
 * Read-only wrapper whose getData returns the held list, or null if the data field was never
 * filled.
 */
package com.tornevo.core.model;

import java.util.List;

// Response holding recorded YouTube classes.
public class AllRecordYoutubeClassResponse {
    private List<AllRecordYoutubeClassModel> data;

    public List<AllRecordYoutubeClassModel> getData() {
        return data;
    }
}
