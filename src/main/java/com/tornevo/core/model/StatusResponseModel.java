package com.tornevo.core.model;

// The status code and message of a simple action reply.
public class StatusResponseModel {
    /**
     * status is an int that reads 0 when not set, and message may be null.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
