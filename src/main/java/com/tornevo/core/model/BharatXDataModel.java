package com.tornevo.core.model;

// The BharatX transaction data: where to send the user to pay.
public class BharatXDataModel {
    /**
     * redirectUrl may be null. Check it before opening it.
     */
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
