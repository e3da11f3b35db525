package com.tornevo.core.model;

// Purchased study material as listed in the purchase history.
public class PurchasedStudyMaterialModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
