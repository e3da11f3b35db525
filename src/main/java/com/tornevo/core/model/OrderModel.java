/*
 * Records one cart order as values fixed by the full constructor and read through getters; the
 * no-argument constructor leaves both ids 0 and the rest null.
 */
package com.tornevo.core.model;

// An order in the cart: the item bought, its type and id, the transaction and the add-ons chosen.
public class OrderModel {
    private int itemId;
    private int itemType;
    private String transactionId;
    /**
     * Typed Object, so readers must cast it to whatever type itemType implies.
     */
    private Object item;
    private String studyMaterialSelected;
    private String bookSelected;

    public OrderModel() {
    }

    public OrderModel(int itemId, int itemType, String transactionId, Object item, String studyMaterialSelected, String bookSelected) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.transactionId = transactionId;
        this.item = item;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Object getItem() {
        return item;
    }

    /**
     * Despite the is prefix, this returns the stored string as given, not a boolean.
     */
    public String isStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    public String isBookSelected() {
        return bookSelected;
    }
}
