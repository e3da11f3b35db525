package com.tornevo.core.model;

// An offline centre, by name.
public class OfflineCenterModel {
    /**
     * Only the centre's name is kept; there is no separate id.
     */
    private String offlineCenter;

    public String getOfflineCenter() {
        return offlineCenter;
    }
}
