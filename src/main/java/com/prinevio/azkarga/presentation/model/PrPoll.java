/*
 * Pairs a list of cupr ids with a list of poll dates, both starting empty rather than null. The
 * setters replace each list by reference, and nothing keeps the two the same length or aligned.
 */
package com.prinevio.azkarga.presentation.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrPoll {

    private List<String> cuprId;

    private List<Date> datesPoll;

    public PrPoll() {
        this.cuprId = new ArrayList<>();
        this.datesPoll = new ArrayList<>();
    }

    public List<String> getCuprId() {
        return cuprId;
    }

    public List<Date> getDatesPoll() {
        return datesPoll;
    }

    public void setCuprId(List<String> cuprId) {
        this.cuprId = cuprId;
    }

    public void setDatesPoll(List<Date> datesPoll) {
        this.datesPoll = datesPoll;
    }
}
