package com.tornevo.core.model;

// The reply with the terms page of a test.
public class TestTermsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * data and termsUrl may each be null, so check both before opening the link.
     */
    public static class Data {
        private String termsUrl;

        public String getTermsUrl() {
            return termsUrl;
        }
    }
}
