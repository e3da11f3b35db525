package com.tornevo.core.model;

// Response of applying a coupon.
public class DiscountResponseModel {
    /**
     * discount may be null. Check it before reading the coupon details.
     */
    private DiscountModel discount;

    public DiscountModel getDiscount() {
        return discount;
    }
}
