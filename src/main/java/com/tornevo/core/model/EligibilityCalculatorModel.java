/*
 * Mutable holder of three answer strings, each set through its own setter. Being Serializable, a
 * partly filled object can be passed along whole.
 */
package com.tornevo.core.model;

import java.io.Serializable;

// The answers of the eligibility calculator, sent to find eligible items.
public class EligibilityCalculatorModel implements Serializable {
    private String state;
    /**
     * dob is free text with no date format checked here, so the code that sets it and the code
     * that reads it must agree on one.
     */
    private String dob;
    private String attemptHistory;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAttemptHistory() {
        return attemptHistory;
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }
}
