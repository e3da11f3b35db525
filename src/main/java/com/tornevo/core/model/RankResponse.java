package com.tornevo.core.model;

// The rank reached in a test or quiz.
public class RankResponse {
    private RankModel data;

    /**
     * Null when no rank came back, so check it before reading.
     */
    public RankModel getData() {
        return data;
    }
}
