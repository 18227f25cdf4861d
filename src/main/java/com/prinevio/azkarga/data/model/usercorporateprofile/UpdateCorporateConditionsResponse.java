/*
 * Plain holder for a corporate-conditions reply: an active flag, start, end and GDPR dates, a flag
 * read through isFladEndDateRequest, and a nested counter of non-free kWh. Each field has only a
 * get and set pair with no checks, so values come back exactly as they were set.
 */
package com.prinevio.azkarga.data.model.usercorporateprofile;

import java.util.Date;

public class UpdateCorporateConditionsResponse {

    private boolean active;

    /**
     * Stays null until set, and it is the only place the kWh figure is kept.
     */
    private ConsummationCounter consummationCounter;

    private Date endDate;

    private boolean fladEndDateRequest;

    private Date gdprDate;

    private Date startDate;

    public ConsummationCounter getConsummationCounter() {
        return consummationCounter;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getGdprDate() {
        return gdprDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFladEndDateRequest() {
        return fladEndDateRequest;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConsummationCounter(ConsummationCounter consummationCounter) {
        this.consummationCounter = consummationCounter;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFladEndDateRequest(boolean fladEndDateRequest) {
        this.fladEndDateRequest = fladEndDateRequest;
    }

    public void setGdprDate(Date gdprDate) {
        this.gdprDate = gdprDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * This is a non-static inner class, so code that builds one with new needs an enclosing
     * response, as in response.new ConsummationCounter().
     */
    public class ConsummationCounter {
        /**
         * A boxed Double, so it reads as null when never set, unlike the boolean fields, which
         * start as false.
         */
        private Double kwhConsummatedNotFree;

        public Double getKwhConsummatedNotFree() {
            return kwhConsummatedNotFree;
        }

        public void setKwhConsummatedNotFree(Double kwhConsummatedNotFree) {
            this.kwhConsummatedNotFree = kwhConsummatedNotFree;
        }
    }
}
