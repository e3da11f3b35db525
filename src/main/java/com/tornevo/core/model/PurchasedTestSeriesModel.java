/*
 * Holds one purchased test series as five read-only strings with no setters; fields that are not
 * loaded stay null.
 */
package com.tornevo.core.model;

// A purchased test series as listed in the purchase history.
public class PurchasedTestSeriesModel {
    private String id;
    private String exam;
    private String logo;
    private String title;
    /**
     * There is only one feature slot here.
     */
    private String feature1;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }
}
