/*
 * Holds a purchase's ids, item type and amount from the full constructor. The add-on flags are set
 * separately through setAddOns and stay 0 if it is never called.
 */
package com.tornevo.core.model;

// The last purchase made, kept until the server records it.
public class PurchaseModel {
    private int userId;
    private int itemId;
    private String transactionId;
    private int itemType;
    /**
     * The amount stays a string exactly as given.
     */
    private String amount;
    private int studyMaterialSelected;
    private int bookSelected;

    /**
     * Leaves every int 0 and both strings null.
     */
    public PurchaseModel() {
    }

    public PurchaseModel(int userId, int itemId, String transactionId, int itemType, String amount) {
        this.userId = userId;
        this.itemId = itemId;
        this.transactionId = transactionId;
        this.itemType = itemType;
        this.amount = amount;
    }

    /** The study material and book add-ons bought with the item (1 = chosen). */
    public void setAddOns(int studyMaterialSelected, int bookSelected) {
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getAmount() {
        return amount;
    }

    public int getStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    public int getBookSelected() {
        return bookSelected;
    }
}
