/*
 * Holds a price rate, a kW limit and a selected price, and derives the selected kWh from the
 * price.
 */
package com.prinevio.azkarga.domain.model;

public class Limitation {

    private Double priceAppliedRate;
    private Double kwLimit;
    private Double selectedPrice;

    public Double getKwLimit() {
       return kwLimit;
    }

    public Double getPriceAppliedRate() {
        return priceAppliedRate;
    }

    /**
     * Divides selectedPrice by priceAppliedRate, for example 6.0 / 0.30 = 20.0. Both values must
     * be set, because unboxing a null throws NullPointerException, and a zero rate yields Infinity
     * or NaN.
     */
    public Double getSelectedKwh() {
        return selectedPrice / priceAppliedRate;
    }

    public Double getSelectedPrice() {
        return this.selectedPrice;
    }

    public void setKwLimit(Double kwLimit) {
        this.kwLimit = kwLimit;
    }

    public void setPriceAppliedRate(Double priceAppliedRate) {
        this.priceAppliedRate = priceAppliedRate;
    }

    public void setSelectedPrice(Double selectedPrice) {
        this.selectedPrice = selectedPrice;
    }
}
