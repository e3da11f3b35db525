package com.tornevo.core.model;

import java.util.List;

// A page of job alerts.
public class JobNotificationResponse {
    /**
     * Null when absent, not an empty list.
     */
    private List<JobNotification> data;

    public List<JobNotification> getData() {
        return data;
    }
}
