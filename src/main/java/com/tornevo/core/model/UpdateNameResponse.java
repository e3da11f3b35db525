package com.tornevo.core.model;

// The reply to a profile name or password change.
public class UpdateNameResponse {
    /**
     * This is an Integer, so status may be null, and unboxing it to int would throw.
     */
    private Integer status;
    private String message;
    private String data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
