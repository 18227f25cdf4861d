/*
 * Holds the result of a transaction check: a physical socket id and cuprId, Boolean values for
 * reservation in progress, recharge in progress, connected hose and occupancy rate cost, and the
 * reservation end date as text. There is no explicit constructor, so every field starts null until
 * its setter runs.
 */
package com.prinevio.azkarga.data.model.operations;

public class CheckGetTransactionResponse {

    /**
     * These ids are Integer, while the request classes in the same package take Long, so passing
     * them on needs an explicit conversion such as longValue.
     */
    private Integer physicalSocketId;
    /**
     * All Boolean fields are boxed, so a missing value stays null rather than false; unboxing one
     * in a plain boolean check throws NullPointerException when it is null.
     */
    private Boolean reservationInProgress;
    /**
     * Kept as unparsed text; no date parsing happens in this class.
     */
    private String reservationEndDate;
    private Integer cuprId;
    private Boolean connectedHose;
    private Boolean rechargeInProgress;
    private Boolean occupancyRateCost;

    public Boolean getConnectedHose() {
        return connectedHose;
    }

    public Integer getCuprId() {
        return cuprId;
    }

    public Boolean getOccupancyRateCost() {
        return occupancyRateCost;
    }

    public Integer getPhysicalSocketId() {
        return physicalSocketId;
    }

    public Boolean getRechargeInProgress() {
        return rechargeInProgress;
    }

    public String getReservationEndDate() {
        return reservationEndDate;
    }

    public Boolean getReservationInProgress() {
        return reservationInProgress;
    }

    public void setConnectedHose(Boolean connectedHose) {
        this.connectedHose = connectedHose;
    }

    public void setCuprId(Integer cuprId) {
        this.cuprId = cuprId;
    }

    public void setOccupancyRateCost(Boolean occupancyRateCost) {
        this.occupancyRateCost = occupancyRateCost;
    }

    public void setPhysicalSocketId(Integer physicalSocketId) {
        this.physicalSocketId = physicalSocketId;
    }

    public void setRechargeInProgress(Boolean rechargeInProgress) {
        this.rechargeInProgress = rechargeInProgress;
    }

    public void setReservationEndDate(String reservationEndDate) {
        this.reservationEndDate = reservationEndDate;
    }

    public void setReservationInProgress(Boolean reservationInProgress) {
        this.reservationInProgress = reservationInProgress;
    }
}
