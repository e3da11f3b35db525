/*
 * Holds one PDF note as read-only strings, including its flags and amounts, which callers must
 * parse or compare themselves.
 */
package com.tornevo.core.model;

// One PDF note: its file, price and free or purchased state.
public class PDFNotesDynamicListDataModel {
    private String id;
    private String title;
    private String pdfLink;
    /**
     * saveFlag, freeStatus and purchasedStatus are strings rather than booleans, and are null when
     * absent.
     */
    private String saveFlag;
    private String freeStatus;
    private String purchasedStatus;
    /**
     * The price and the installment amount stay text; no arithmetic is done here.
     */
    private String price;
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
