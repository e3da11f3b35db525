/*
 * Read-only wrapper; getData returns null until the data field is filled reflectively.
 */
package com.tornevo.core.model;

import java.util.List;

// Response holding recorded classes.
public class AllRecordResponse {
    private List<AllRecordModel> data;

    public List<AllRecordModel> getData() {
        return data;
    }
}
