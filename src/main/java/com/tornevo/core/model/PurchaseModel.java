package com.tornevo.core.model;

// The last purchase made, kept until the server records it.
public class PurchaseModel {
    private int userId;
    private int itemId;
    private String transactionId;
    private int itemType;
    private String amount;

    public PurchaseModel() {
    }

    public PurchaseModel(int userId, int itemId, String transactionId, int itemType, String amount) {
        this.userId = userId;
        this.itemId = itemId;
        this.transactionId = transactionId;
        this.itemType = itemType;
        this.amount = amount;
    }
}
