/*
 * Wraps one list of teachers under data; the list is null when nothing has filled it.
 */
package com.tornevo.core.model;

import java.util.List;

// A page of teachers.
public class InstructorResponseModel {
    private List<InstructorDataItem> data;

    public List<InstructorDataItem> getData() {
        return data;
    }
}
