package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// An exam a doubt can be asked under.
public class DoubtExamDataModel {
    private String id;
    /**
     * Gson reads the JSON key "exam_name" into examName.
     */
    @SerializedName("exam_name")
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }

    /**
     * This returns the same value as getExamName.
     */
    public String getExam_name() {
        return examName;
    }
}
