package com.tornevo.core.model;

// A coupon discount: flat price or percent off, with its message.
public class DiscountModel {
    private String couponCode;
    private String couponMessage;
    /**
     * flatPrice and percentOff are both Strings. Nothing here says which applies when both are
     * set.
     */
    private String flatPrice;
    private String percentOff;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }
}
