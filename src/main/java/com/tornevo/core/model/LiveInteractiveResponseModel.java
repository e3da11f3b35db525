package com.tornevo.core.model;

// The token of an interactive live class.
public class LiveInteractiveResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
