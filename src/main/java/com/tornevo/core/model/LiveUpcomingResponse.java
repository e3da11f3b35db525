/*
 * Pairs a message with an UpcomingLiveModel payload; either one may be null until filled.
 */
package com.tornevo.core.model;

// Live and upcoming classes.
public class LiveUpcomingResponse {
    private String message;
    private UpcomingLiveModel data;

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
