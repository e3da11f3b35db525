package com.tornevo.core.model;

// Purchased study material as listed in the purchase history.
public class PurchasedStudyMaterialModel {
    /**
     * Same fields as purchased PDF notes, but kept as a separate type.
     */
    private String pdfLink;
    private String saveFlag;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
