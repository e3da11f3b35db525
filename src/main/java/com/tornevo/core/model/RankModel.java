package com.tornevo.core.model;

// A rank among all who took a test.
public class RankModel {
    /**
     * Both are ints that read 0 when unset, so guard a total of 0 before dividing by it.
     */
    private int rank;
    private int total;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }
}
