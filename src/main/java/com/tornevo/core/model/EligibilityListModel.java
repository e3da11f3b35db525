/*
 * Holds one eligibility result as five fields that are set once, either by the five-argument
 * constructor or by nothing at all; there are no setters, so values never change after
 * construction.
 */
package com.tornevo.core.model;

// An eligible course or test series (type 1 or 2) found by the eligibility calculator.
public class EligibilityListModel {
    private String id;
    private int type;
    private String eligibilityName;
    private String url;
    private String title;

    /**
     * Leaves every string null and type at 0, a value that matches neither of the two types.
     */
    public EligibilityListModel() {
    }

    public EligibilityListModel(String id, int type, String eligibilityName, String url, String title) {
        this.id = id;
        this.type = type;
        this.eligibilityName = eligibilityName;
        this.url = url;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getEligibilityName() {
        return eligibilityName;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
