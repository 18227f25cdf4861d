/*
 * Holds the filters and paging for a movements list query: a date range, pay method ids, movement
 * codes, page size, selected page and an invoice flag. There are two ways to build it. One is to
 * start empty and fill it through the setters. The other is the flag-based constructor, which
 * turns four booleans into movement codes.
 */
package com.prinevio.azkarga.data.model.movements;

import java.util.ArrayList;
import java.util.List;

public class MovementsListEvaRequest {

    private String initialDate;
    private String finalDate;
    private List<Integer> payMethods;
    private Integer maxRecordsPage;
    private List<Integer> movementList;
    private Integer selectedPage;
    private boolean invoiceAvailable;


    /**
     * Both lists start empty rather than null, so callers can add to them at once. The dates, the
     * page size and the selected page stay null until they are set.
     */
    public MovementsListEvaRequest() {
        movementList= new ArrayList<>();
        payMethods = new ArrayList<>();
        maxRecordsPage = null;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getMaxRecordsPage() {
        return maxRecordsPage;
    }

    public List<Integer> getMovementList() {
        return movementList;
    }

    public List<Integer> getPayMethos() {
        return payMethods;
    }

    public Integer getSelectedPage() {
        return selectedPage;
    }

    public boolean isInvoiceAvailable() {
        return invoiceAvailable;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setInvoiceAvailable(boolean invoiceAvailable) {
        this.invoiceAvailable = invoiceAvailable;
    }

    public void setMaxRecordsPage(Integer maxRecordsPage) {
        this.maxRecordsPage = maxRecordsPage;
    }

    public void setMovementList(List<Integer> movementList) {
        this.movementList = movementList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setPayMethos(List<Integer> payMethods) {
        this.payMethods = payMethods;
    }

    public void setSelectedPage(Integer selectedPage) {
        this.selectedPage = selectedPage;
    }

    /**
     * Each true flag appends one code, always in this order: pagado 6, emitido 3, emitirFact 7,
     * pendiente 2. For example, pagado and pendiente true give [6, 2], and all four false give an
     * empty list. idField becomes the only pay method entry, even when it is null. maxRecordsPage
     * stays null and invoiceAvailable false.
     */
    public MovementsListEvaRequest(int selectedPage, Integer idField, boolean pagado, boolean emitido, boolean emitirFact, boolean pendiente, String initialDate, String finalDate) {
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        payMethods = new ArrayList<>();
        payMethods.add(idField);
        movementList = new ArrayList<>();
        if(pagado){
            movementList.add(6);
        }
        if(emitido){
            movementList.add(3);
        }
        if(emitirFact){
            movementList.add(7);
        }
        if(pendiente){
            movementList.add(2);
        }
        this.selectedPage = selectedPage;
    }
}
