/*
 * Holds one test series as strings only, including the price, the isPaid flag and the freetest,
 * freetestpdf, paidtestpdf and totaltesttitle values. The class assigns no field itself, so every
 * getter returns null until the object is filled reflectively, such as from JSON.
 */
package com.tornevo.core.model;

// A quiz test series: its details, price and test counts.
public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    /**
     * Prices are kept as strings, so any arithmetic needs parsing first.
     */
    private String offerPrice;
    private String installmentAmount;
    /**
     * isPaid is a String, so it must be compared as text.
     */
    private String isPaid;
    private String feature1;
    private String feature2;
    private String feature3;
    private String freetest;
    private String freetestpdf;
    private String paidtestpdf;
    private String totaltesttitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }
}
