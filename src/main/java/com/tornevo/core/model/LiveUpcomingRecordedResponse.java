/*
 * Pairs a message with the three-list payload; both stay null until filled, so check data before
 * reading its lists.
 */
package com.tornevo.core.model;

// Live, upcoming and recorded classes.
public class LiveUpcomingRecordedResponse {
    private String message;
    private LiveUpcomingRecordedModel data;

    public String getMessage() {
        return message;
    }

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}
