/*
 * Carries the values of one reservation: two prices, a Promotion, a rate id and a rate type
 * string. The prices and rate id are boxed Long, so each is null until set. Nothing here derives
 * the final price from the price and promotion, so callers set it separately.
 */
package com.prinevio.azkarga.domain.model;

public class NewReservation {

    private Long finalPrice;

    private Long price;

    private Promotion promotion;

    private Long rateId;

    private String typeRate;

    public Long getFinalPrice() {
        return finalPrice;
    }

    public Long getPrice() {
        return price;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public Long getRateId() {
        return rateId;
    }

    public String getTypeRate() {
        return typeRate;
    }

    public void setFinalPrice(Long finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setRateId(Long rateId) {
        this.rateId = rateId;
    }

    public void setTypeRate(String typeRate) {
        this.typeRate = typeRate;
    }

}
