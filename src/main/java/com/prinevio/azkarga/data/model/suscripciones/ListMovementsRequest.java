/*
 * Collects the filters for one page of movements: two date bounds as text, lists of movement codes
 * and pay-method codes, and a page number. The constructor takes all of them at once.
 */
package com.prinevio.azkarga.data.model.suscripciones;

import java.util.List;

public class ListMovementsRequest {

    /**
     * The dates are plain Strings whose format is not checked here. Nothing ensures that
     * initialDate comes before finalDate.
     */
    private String finalDate;
    private String initialDate;
    /**
     * Both lists are stored by reference, not copied, so later changes to the caller's list show
     * up in this request.
     */
    private List<Integer> movementList;
    private List<Integer> payMethods;
    /**
     * No range check is made, so a zero or negative page number is stored as given.
     */
    private int selectedPage;

    public ListMovementsRequest(String finalDate, String initialDate, List<Integer> movementList, List<Integer> payMethods, int selectedPage) {
        this.finalDate = finalDate;
        this.initialDate = initialDate;
        this.movementList = movementList;
        this.payMethods = payMethods;
        this.selectedPage = selectedPage;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public List<Integer> getMovementList() {
        return movementList;
    }

    public List<Integer> getPayMethods() {
        return payMethods;
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setMovementList(List<Integer> movementList) {
        this.movementList = movementList;
    }

    public void setPayMethods(List<Integer> payMethods) {
        this.payMethods = payMethods;
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

}
