/*
 * Read-only offer record whose price and installment amount are strings. The getters capitalize
 * the c prefix; for example, cTitle is read by getCTitle.
 */
package com.tornevo.core.model;

// A counselling offer with its price and installment amount.
public class CounsellingDataModel {
    private String cId;
    private String cTitle;
    private String cPrice;
    private String installmentAmount;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
