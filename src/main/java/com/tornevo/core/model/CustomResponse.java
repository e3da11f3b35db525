package com.tornevo.core.model;

// A generic response carrying a data string.
public class CustomResponse {
    /**
     * data is a raw String and is not parsed here.
     */
    private String data;

    public String getData() {
        return data;
    }
}
