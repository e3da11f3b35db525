/*
 * Holds the registration form's fifteen answers as strings, each with a getter and a setter so the
 * form can fill it field by field before it is sent. Every field carries a SerializedName, so Gson
 * uses the given key both when writing and when reading, never the Java field name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// The answers of the offline test registration form, sent with the keys the form posts.
public class OfflineTestFormModel {
    /**
     * Changing an annotation value changes the posted key, while renaming the Java field alone
     * does not.
     */
    @SerializedName("test_series_id")
    private String testSeriesID;
    @SerializedName("name")
    private String fullName;
    /**
     * The mobile number is posted as "phone".
     */
    @SerializedName("phone")
    private String mobile;
    @SerializedName("email")
    private String email;
    /**
     * Sent as "father_name" although the field is named careOf.
     */
    @SerializedName("father_name")
    private String careOf;
    @SerializedName("dob")
    private String dob;
    /**
     * The exam and the two language choices are free strings; nothing here limits them to a list.
     */
    @SerializedName("exam")
    private String selectedExam;
    @SerializedName("language_1")
    private String language1;
    @SerializedName("language_2")
    private String language2;
    @SerializedName("exam_center_city")
    private String examCenterCity;
    /**
     * The district answer goes out under the key "city", which is distinct from "exam_center_city"
     * above.
     */
    @SerializedName("city")
    private String district;
    @SerializedName("address")
    private String address;
    /**
     * The key is spelled "tahsil" while the field and its accessors use tehsil.
     */
    @SerializedName("tahsil")
    private String tehsil;
    /**
     * enrolled is a string, not a boolean, so its value is posted exactly as set.
     */
    @SerializedName("enrolled_in_course")
    private String enrolled;
    /**
     * The selected option is posted under "reason".
     */
    @SerializedName("reason")
    private String selectedOption;

    public String getTestSeriesID() {
        return testSeriesID;
    }

    /**
     * Setters accept any value, including null, with no trimming or validation.
     */
    public void setTestSeriesID(String testSeriesID) {
        this.testSeriesID = testSeriesID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSelectedExam() {
        return selectedExam;
    }

    public void setSelectedExam(String selectedExam) {
        this.selectedExam = selectedExam;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getExamCenterCity() {
        return examCenterCity;
    }

    public void setExamCenterCity(String examCenterCity) {
        this.examCenterCity = examCenterCity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
