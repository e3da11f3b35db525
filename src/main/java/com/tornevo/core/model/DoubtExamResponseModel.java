package com.tornevo.core.model;

import java.util.List;

// Response holding the exams doubts can be asked under.
public class DoubtExamResponseModel {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<DoubtExamDataModel> data;

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
