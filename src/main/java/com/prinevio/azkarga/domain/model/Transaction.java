/*
 * A mutable bean of seven fields: four Boolean flags, two Integer ids and a reservationEndDate
 * string. Every accessor is a plain get or set with no logic, and every field is null until set.
 */
package com.prinevio.azkarga.domain.model;

public class Transaction {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private Boolean connectedHose;
    /**
     * cuprId and physicalSocketId are boxed Integers: compare them with equals, since == only
     * matches reliably for cached small values.
     */
    private Integer cuprId;
    /**
     * Each Boolean flag has three states: true, false, or null until set.
     * Boolean.TRUE.equals(flag) treats null as false without throwing.
     */
    private Boolean occupancyRateCost;
    private Integer physicalSocketId;
    /**
     * rechargeInProgress and reservationInProgress are set independently, and nothing here stops
     * both from being true at once.
     */
    private Boolean rechargeInProgress;
    /**
     * reservationEndDate is kept as unparsed text. Comparing two values as strings matches time
     * order only when both use the same fixed-width format with the largest unit first.
     */
    private String reservationEndDate;
    private Boolean reservationInProgress;

    // Getters & Setters -----------------------------------------------------------------------------------------------
    public Boolean getConnectedHose() {
        return this.connectedHose;
    }

    public void setConnectedHose(Boolean connectedHose) {
        this.connectedHose = connectedHose;
    }

    public Integer getCuprId() {
        return this.cuprId;
    }

    public void setCuprId(Integer cuprId) {
        this.cuprId = cuprId;
    }

    public Boolean getOccupancyRateCost() {
        return this.occupancyRateCost;
    }

    public void setOccupancyRateCost(Boolean occupancyRateCost) {
        this.occupancyRateCost = occupancyRateCost;
    }

    public Integer getPhysicalSocketId() {
        return this.physicalSocketId;
    }

    public void setPhysicalSocketId(Integer physicalSocketId) {
        this.physicalSocketId = physicalSocketId;
    }

    public Boolean getRechargeInProgress() {
        return this.rechargeInProgress;
    }

    public void setRechargeInProgress(Boolean rechargeInProgress) {
        this.rechargeInProgress = rechargeInProgress;
    }

    public String getReservationEndDate() {
        return this.reservationEndDate;
    }

    public void setReservationEndDate(String reservationEndDate) {
        this.reservationEndDate = reservationEndDate;
    }

    public Boolean getReservationInProgress() {
        return this.reservationInProgress;
    }

    public void setReservationInProgress(Boolean reservationInProgress) {
        this.reservationInProgress = reservationInProgress;
    }
}
