/*
 * Describes one purchase: five strings identify the item, its end time, invoice and download link,
 * and five lists hold the details of whichever item kinds it carries. Nothing here fills any
 * field, so any list that was not filled stays null and must be checked before use.
 */
package com.tornevo.core.model;

import java.util.List;

// One purchase of the user: the item bought, its validity, invoice and contents.
public class MyPurchaseModel {
    private String itemid;
    private String itemtypeid;
    /**
     * The end time is kept as text, so comparing it with the current time needs the caller to
     * parse it.
     */
    private String enddatetime;
    private String invoiceURL;
    private String downloadLink;
    private List<PurchasedCourseModel> course;
    private List<PurchasedTestSeriesModel> testseries;
    private List<PurchasedStudyMaterialModel> studymaterial;
    private List<PurchasedPDFDynamicNotesModel> notes;
    private List<PurchasedProductModel> products;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }

    public List<PurchasedTestSeriesModel> getTestseries() {
        return testseries;
    }

    public List<PurchasedStudyMaterialModel> getStudymaterial() {
        return studymaterial;
    }

    public List<PurchasedPDFDynamicNotesModel> getNotes() {
        return notes;
    }

    public List<PurchasedProductModel> getProducts() {
        return products;
    }
}
