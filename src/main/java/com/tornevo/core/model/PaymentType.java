package com.tornevo.core.model;

// The payment gateway used.
public enum PaymentType {
    /**
     * Only two gateways; a switch over this type must cover both constants.
     */
    PAYTM, RAZORPAY
}
