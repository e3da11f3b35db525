/*
 * Describes one Drive course through twelve fields with getters only; nothing here assigns them,
 * so they stay null, or 0 for isPaid, until filled from outside.
 */
package com.tornevo.core.model;

// A course sold as a Google Drive folder: details, price, teacher and exam category.
public class GoogleDriveCourseModel {
    private String id;
    private String title;
    private String description;
    /**
     * Price is kept as text, so any arithmetic or formatting needs the caller to parse it first.
     */
    private String price;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers.
     */
    private int isPaid;
    private String thumbnail;
    private String demoVideo;
    private String teacherName;
    private String teacherImage;
    private String examLogo;
    private String examCategory;
    private String subExamCategory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDemoVideo() {
        return demoVideo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }
}
