package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// The reply to a purchase or lead request; callers read its HTTP status, and a recorded
// purchase's id, which a printed-book order is submitted under.
public class PaymentResponse {

    /**
     * An int, so a reply without purchase_id yields 0, not null.
     */
    @SerializedName("purchase_id")
    private int purchaseId;

    public int getPurchaseId() {
        return purchaseId;
    }
}
