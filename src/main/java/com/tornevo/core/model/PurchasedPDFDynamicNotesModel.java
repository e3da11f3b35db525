package com.tornevo.core.model;

// Purchased PDF notes as listed in the purchase history.
public class PurchasedPDFDynamicNotesModel {
    /**
     * With no constructor or setter, the fields are filled only by reflection or stay null.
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
