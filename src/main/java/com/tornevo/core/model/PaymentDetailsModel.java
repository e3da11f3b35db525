package com.tornevo.core.model;

// What the payment dialog shows besides the price: the discount kicker and the item image.
public class PaymentDetailsModel {
    private String kicker;
    private String image;

    public PaymentDetailsModel() {
    }

    /**
     * Both arguments are Strings, kicker first and then image, so swapping them compiles silently.
     */
    public PaymentDetailsModel(String kicker, String image) {
        this.kicker = kicker;
        this.image = image;
    }

    public String getKicker() {
        return kicker;
    }

    public String getImage() {
        return image;
    }
}
