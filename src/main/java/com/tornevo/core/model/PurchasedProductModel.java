package com.tornevo.core.model;

// A purchased store product as listed in the purchase history.
public class PurchasedProductModel {
    /**
     * Only the title is kept for the history list.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
