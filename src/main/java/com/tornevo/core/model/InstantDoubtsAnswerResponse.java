package com.tornevo.core.model;

// The answer to an instant doubt.
public class InstantDoubtsAnswerResponse {
    /**
     * A single object, null when the reply holds no data.
     */
    private InstantDoubtsAnswerModel data;

    public InstantDoubtsAnswerModel getData() {
        return data;
    }
}
