package com.tornevo.core.model;

// A plain server answer that carries a message.
public class GenericModel {
    /**
     * Null when the answer carries no message; check before showing it.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
