/*
 * Describes one course with many string fields, lists of installments, pricing plans and up-sell
 * items, and two single add-on items; only the two constructors write fields, and everything is
 * read back through getters. Because it is Serializable, every nested type it holds also
 * implements Serializable, so a course can be serialized whole. The PurchasedCourseModel
 * constructor builds a partial course from a purchased one and copies only the identity, name,
 * thumbnail, features, test series id and EMI flag.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

// A course as listed and sold: details, prices, plans, installments and add-ons.
public class CourseModel implements Serializable {
    private String id;
    private String teacherId;
    private String teacherName;
    private String teacherImage;
    private String courseName;
    private String courseSlug;
    private String courseDescription;
    private String courseThumbnail;
    private String small_course_logo;
    private String examLogo;
    private String examCategory;
    private String categories;
    private String subCategory;
    private String eligibility_name;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String courseDemoVideo;
    private String courseDemoPdf;
    private String gifdisplay;
    private String isFeatured;
    /**
     * price and mrp are strings, so comparing or subtracting them needs parsing by callers; an
     * empty or non-numeric value is not rejected here.
     */
    private String price;
    private String mrp;
    private String priceKicker;
    /**
     * isPaid, like isFeatured and gifdisplay, is a String rather than a boolean, so callers must
     * compare text.
     */
    private String isPaid;
    private String expiryDate;
    private String startDate;
    private String endDate;
    private String liveClassCount;
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String test_series_id;
    /**
     * showEmiPay is an int and stays zero when it is never set.
     */
    private int showEmiPay;
    private String installmentAmount;
    /**
     * The three lists stay null unless filled, and the PurchasedCourseModel constructor never sets
     * them, so callers must null-check before iterating.
     */
    private List<CourseInstallationModel> installationModels;
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    /**
     * Each add-on is split into an id string, a compulsory flag string and a full
     * CourseUpSellModel. These are independent fields, and nothing here keeps them consistent.
     */
    private String studyMaterialID;
    private String studyMaterialCompulsory;
    private CourseUpSellModel studyMaterial;
    private String bookId;
    private String bookCompulsory;
    private CourseUpSellModel bookModel;

    /**
     * Leaves every reference field null and showEmiPay zero.
     */
    public CourseModel() {
    }

    /**
     * Copies ten values from the purchased course, and every other field, such as price, mrp, the
     * teacher fields, the lists and the add-ons, stays null. A null argument throws
     * NullPointerException at the first getter call.
     */
    public CourseModel(PurchasedCourseModel course) {
        this.id = course.getId();
        this.courseName = course.getCourseName();
        this.courseThumbnail = course.getCourseThumbnail();
        this.courseFeature1 = course.getCourseFeature1();
        this.courseFeature2 = course.getCourseFeature2();
        this.courseFeature3 = course.getCourseFeature3();
        this.courseFeature4 = course.getCourseFeature4();
        this.courseFeature5 = course.getCourseFeature5();
        // The purchased course's getTestid value is stored under a different name and is read back
        // through getTest_series_id.
        this.test_series_id = course.getTestid();
        this.showEmiPay = course.getShowEmiPay();
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getCategories() {
        return categories;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getEligibility_name() {
        return eligibility_name;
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

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLiveClassCount() {
        return liveClassCount;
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

    public String getTest_series_id() {
        return test_series_id;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller's changes to it are seen by
     * every holder of this course.
     */
    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public String getStudyMaterialID() {
        return studyMaterialID;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }
}
