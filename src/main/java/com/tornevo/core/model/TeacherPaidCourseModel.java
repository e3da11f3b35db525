/*
 * Holds one paid course with string fields except isPaid, which is an int; nothing in the class
 * assigns any field, so the getters return null, or 0 for isPaid, until the object is filled
 * reflectively.
 */
package com.tornevo.core.model;

// A teacher's paid course: details, features, counts and price.
public class TeacherPaidCourseModel {
    private String id;
    private String courseName;
    private String courseDescription;
    private String courseThumbnail;
    private String courseDemoVideo;
    private String examLogo;
    /**
     * testSeriesId links the course to a test series by id only; the series itself is not held
     * here.
     */
    private String testSeriesId;
    /**
     * price and mrp are strings, so a discount can only be computed after parsing both.
     */
    private String price;
    private String mrp;
    /**
     * isPaid is an int, unlike the String isPaid of the test series model, so it is compared as a
     * number.
     */
    private int isPaid;
    /**
     * The video, PDF and test counts are strings too.
     */
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }
}
