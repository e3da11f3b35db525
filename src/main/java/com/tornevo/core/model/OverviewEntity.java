package com.tornevo.core.model;

import java.util.ArrayList;

// The result overview of a finished test: counts, score, time split and per-section results.
public class OverviewEntity {
    public int correct;
    public int incorrect;
    public int unattempted;
    public int total;
    public double score;
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;
    /**
     * Starts empty, so sections can be added without a null check, unless the public field is
     * reassigned.
     */
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();
}
