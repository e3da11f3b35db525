/*
 * Holds one study item entirely as strings, including its price, flags and status values; nothing
 * in the class assigns the fields, so each getter returns null until the object is filled
 * reflectively.
 */
package com.tornevo.core.model;

// A study material item (e-book or PDF note): its title, links, price and status.
public class StudyModel {
    private String id;
    private String title;
    private String image;
    private String pdfLink;
    private String demoPdf;
    /**
     * saveFlag, freeStatus and purchasedStatus are typed String, not boolean, so each holds
     * whatever text was stored.
     */
    private String saveFlag;
    private String price;
    private String installmentAmount;
    private String freeStatus;
    private String purchasedStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPrice() {
        return price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }
}
