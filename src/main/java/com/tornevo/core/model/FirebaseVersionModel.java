package com.tornevo.core.model;

// The app-check flags kept in the realtime database: USB and root checks, maintenance, app version.
public class FirebaseVersionModel {
    /**
     * Boxed Longs, so an absent flag is null, and unboxing it to long throws NullPointerException.
     */
    private Long usb;
    private Long root;
    private Long maintainence;
    private Long appversion;

    public Long getUsb() {
        return usb;
    }

    public Long getRoot() {
        return root;
    }

    public Long getMaintainence() {
        return maintainence;
    }

    public Long getAppversion() {
        return appversion;
    }
}
