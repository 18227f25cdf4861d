/*
 * Describes a profile through start and end dates kept as raw strings, two boolean flags and a
 * ConsummationCounter, and implements Serializable like the rest of the corporate chain.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class CorporateUserProfile implements Serializable {


    /**
     * Both dates are plain text with no format check or parsing, so comparing them, or checking
     * endDate against startDate, falls to the reader.
     */
    private String startDate;
    private String endDate;
    /**
     * These primitive booleans default to false, so a fresh or partly filled profile reads as
     * inactive with no end date requested, unlike the nullable wrapper fields elsewhere.
     */
    private boolean flagEndDateRequested;
    private boolean active;
    private ConsummationCounter consummationCounter;


    public ConsummationCounter getConsummationCounter() {
        return consummationCounter;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFlagEndDateRequested() {
        return flagEndDateRequested;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConsummationCounter(ConsummationCounter consummationCounter) {
        this.consummationCounter = consummationCounter;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlagEndDateRequested(boolean flagEndDateRequested) {
        this.flagEndDateRequested = flagEndDateRequested;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
