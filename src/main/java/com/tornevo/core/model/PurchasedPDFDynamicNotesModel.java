package com.tornevo.core.model;

// Purchased PDF notes as listed in the purchase history.
public class PurchasedPDFDynamicNotesModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
