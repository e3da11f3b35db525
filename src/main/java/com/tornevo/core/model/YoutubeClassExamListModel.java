package com.tornevo.core.model;

// An exam of the free YouTube classes: name, category, logo and video count.
public class YoutubeClassExamListModel {
    private String id;
    private String exam_name;
    private String exam_category;
    private String exam_logo;
    /**
     * A count held as text; parse it before comparing or adding.
     */
    private String totalvideos;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_category() {
        return exam_category;
    }

    public String getExam_logo() {
        return exam_logo;
    }

    public String getTotalvideos() {
        return totalvideos;
    }
}
