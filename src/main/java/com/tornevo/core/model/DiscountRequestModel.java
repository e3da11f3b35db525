/*
 * Bundles four coupon-request strings. All of them are set by the full constructor, and only
 * userId can be replaced later.
 */
package com.tornevo.core.model;

// A request to apply a coupon to an item.
public class DiscountRequestModel {
    private String couponCode;
    private String userId;
    private String itemType;
    private String itemId;

    public DiscountRequestModel() {
    }

    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the only mutator, so a request can be built first and given its user id afterwards;
     * the other three fields stay fixed after construction.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
