package com.tornevo.core.model;

import java.io.Serializable;

// A pricing plan of a course: price and validity in months.
public class CoursePricingPlansModel implements Serializable {
    private String id;
    private String price;
    /**
     * validity is a String and must be parsed before use as a number of months.
     */
    private String validity;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getValidity() {
        return validity;
    }
}
