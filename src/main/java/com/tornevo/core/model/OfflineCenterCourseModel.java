/*
 * Holds one offline-centre course as read-only fields. There are no setters and no value
 * constructor, so fields are filled only by reflection-based loading or keep Java defaults: null,
 * and 0 for the int fields.
 */
package com.tornevo.core.model;

// A course of an offline centre: details, features, price, EMI, book and test series.
public class OfflineCenterCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String smallCourseLogo;
    /**
     * Five fixed feature slots rather than a list, so a sixth feature needs a new field and
     * getter; unused slots stay as loaded.
     */
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String price;
    /**
     * isPaid is an int and defaults to 0 when never set, whereas the string emiEnabled defaults to
     * null.
     */
    private int isPaid;
    private String emiEnabled;
    private String installmentAmount;
    private int liveClassCount;
    private String testSeriesId;
    /**
     * bookId and the nested book item are stored separately; nothing here keeps them matching.
     */
    private String bookId;
    private ProductDataItem book;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getSmallCourseLogo() {
        return smallCourseLogo;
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

    public String getPrice() {
        return price;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getEmiEnabled() {
        return emiEnabled;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getBookId() {
        return bookId;
    }

    public ProductDataItem getBook() {
        return book;
    }
}
