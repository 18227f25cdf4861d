/*
 * Carries one page of a movements list result: the records on that page, the page number, the
 * total record count and whether invoices exist.
 */
package com.prinevio.azkarga.data.model.movements;

import java.util.List;

public class MovementsListEvaResponse {

    private boolean hasInvoices;
    /**
     * Null until set, since no list is created here, so check for null before iterating.
     */
    private List<MovementEva> recordList;
    private Integer selectedPage;
    private Integer totalRecords;

    public boolean getHasInvoices() {
        return hasInvoices;
    }

    public List<MovementEva> getRecordList() {
        return recordList;
    }

    public Integer getSelectedPage() {
        return selectedPage;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setHasInvoices(boolean hasInvoices) {
        this.hasInvoices = hasInvoices;
    }

    public void setRecordList(List<MovementEva> recordList) {
        this.recordList = recordList;
    }

    public void setSelectedPage(Integer selectedPage) {
        this.selectedPage = selectedPage;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
