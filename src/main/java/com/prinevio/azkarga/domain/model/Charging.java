package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

/**
 * A charge the user starts or stops: the spot and socket, who charges, and the amount or energy
 * asked for.
 */
public class Charging implements Serializable {
    private ChargingSpot chargingSpot;
    private ChargingSocket chargingSocket;
    private NewAccount newAccount;
    private ChargingType chargingType;
    private ChargingStatus chargingStatus;
    private boolean indInteroperable;
    private String orderId;
    private Double amount;
    private Double kwHRecarga;

    public ChargingSpot getChargingSpot() {
        return chargingSpot;
    }

    public void setChargingSpot(ChargingSpot chargingSpot) {
        this.chargingSpot = chargingSpot;
    }

    public ChargingSocket getChargingSocket() {
        return chargingSocket;
    }

    public void setChargingSocket(ChargingSocket chargingSocket) {
        this.chargingSocket = chargingSocket;
    }

    public void setNewAccount(NewAccount newAccount) {
        this.newAccount = newAccount;
    }

    public void setChargingType(ChargingType chargingType) {
        this.chargingType = chargingType;
    }

    public void setChargingStatus(ChargingStatus chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setIndInteroperable(boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public boolean getIndInteroperable() {
        return indInteroperable;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getKwHRecarga() {
        return kwHRecarga;
    }

    public void setKwHRecarga(Double kwHRecarga) {
        this.kwHRecarga = kwHRecarga;
    }
}
