package com.tornevo.core.model;

// A Razorpay order created for a payment.
public class RazorPayOrderModel {
    private String orderId;

    /**
     * Only the order id is kept, and it is null unless set.
     */
    public String getOrderId() {
        return orderId;
    }
}
