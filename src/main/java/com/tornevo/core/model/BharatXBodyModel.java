/*
 * Bundles the eight values of a payment request. They are set all at once through the full
 * constructor, and the getters return them unchanged.
 */
package com.tornevo.core.model;

// The details sent to create a BharatX transaction.
public class BharatXBodyModel {
    /**
     * amount is a long while itemType and itemId are int; the constructor copies them without
     * checks, so zero or negative values pass straight through.
     */
    private long amount;
    private String email;
    private String name;
    private String phoneNumber;
    private int itemType;
    private int itemId;
    private String teacherId;
    private String couponCode;

    /**
     * Leaves the numeric fields at zero and the string fields null.
     */
    public BharatXBodyModel() {
    }

    /**
     * email, name, phoneNumber, teacherId and couponCode are all Strings, so a swapped pair at a
     * call site compiles silently and sends wrong values.
     */
    public BharatXBodyModel(long amount, String email, String name, String phoneNumber, int itemType, int itemId, String teacherId, String couponCode) {
        this.amount = amount;
        this.email = email;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.itemType = itemType;
        this.itemId = itemId;
        this.teacherId = teacherId;
        this.couponCode = couponCode;
    }

    public long getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
