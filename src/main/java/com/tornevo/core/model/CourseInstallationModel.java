/*
 * One installment row with a double price and int flags that callers compare as numbers. It is
 * Serializable because CourseModel, which is itself Serializable, holds a list of these; a
 * non-serializable element would make serializing a course fail.
 */
package com.tornevo.core.model;

import java.io.Serializable;

// One installment of a course price.
public class CourseInstallationModel implements Serializable {
    private int insNo;
    private double insPrice;
    private String insValidity;
    private int insCanselect;
    private int insIspaid;

    public int getInsNo() {
        return insNo;
    }

    public double getInsPrice() {
        return insPrice;
    }

    public String getInsValidity() {
        return insValidity;
    }

    public int getInsCanselect() {
        return insCanselect;
    }

    public int getInsIspaid() {
        return insIspaid;
    }
}
