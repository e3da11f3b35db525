/*
 * Holds one purchased course as loaded; extendedValidityPrice is the only field that a setter can
 * change afterwards.
 */
package com.tornevo.core.model;

import java.util.List;

// A purchased course as listed in the purchase history.
public class PurchasedCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    /**
     * Five fixed feature slots, so a further feature would need a new field and getter.
     */
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * extendedValidity and its price are separate strings, and updating the price leaves
     * extendedValidity as it was.
     */
    private String extendedValidity;
    private String extendedValidityPrice;
    /**
     * testid is a plain string id, separate from id.
     */
    private String testid;
    /**
     * showEmiPay is an int and is 0 when never loaded.
     */
    private int showEmiPay;
    // Not read here: kept so the course passed on as JSON (COURSE_INSTALLMENT_MODEL) lists its installments.
    private List<CourseInstallationModel> installationModels;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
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

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    /**
     * Replaces the price string as given, with no parsing.
     */
    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }

    public String getTestid() {
        return testid;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }
}
