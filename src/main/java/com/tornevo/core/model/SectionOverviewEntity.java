/*
 * Records one section's outcome in public mutable fields that other code can assign directly;
 * every field except total has a getter, so total is read as the field itself.
 */
package com.tornevo.core.model;

// The result of one section of a finished test: counts and time split.
public class SectionOverviewEntity {
    public String sectionName;
    /**
     * Nothing here ties the three counts to total, or the three time parts to totalTimeConsumed;
     * each field holds just what was assigned.
     */
    public int correct;
    public int incorrect;
    public int unattempted;
    public int total;
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;

    public String getSectionName() {
        return sectionName;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public long getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public long getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public long getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }
}
