/*
 * Holds one product's details, with every price as a string. Setters exist only for id, price,
 * sizes, colors, installment amount, status and discount price, so only those can change after
 * loading. Being Serializable with no declared serialVersionUID, the class gets a computed one,
 * and adding or removing a field changes it, so copies serialized earlier can no longer be read.
 */
package com.tornevo.core.model;

import java.io.Serializable;

// A store product: its details, price parts, options and the choices made when ordering.
public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String description;
    private String image;
    private String price;
    /**
     * The price without shipping and the shipping price are kept apart from price; nothing here
     * checks that they add up.
     */
    private String priceWithoutShipping;
    private String shippingPrice;
    /**
     * sizes and colors are single strings, replaceable through their setters.
     */
    private String sizes;
    private String colors;
    private String demoPdf;
    private String installmentAmount;
    private String status;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** The price after the product's discount (what a book bought with a course costs). */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }
}
