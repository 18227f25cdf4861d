/*
 * Wraps one preauthorization status, which is null until set. RechargeEva and ReservationEva each
 * hold one PreauthorizationEva to expose that status.
 */
package com.prinevio.azkarga.data.model.movements;

public class PreauthorizationEva {

    private PreauthorizationStatusEva preauthorizationStatus;

    public PreauthorizationStatusEva getPreauthorizationStatus() {
        return preauthorizationStatus;
    }

    public void setPreauthorizationStatus(PreauthorizationStatusEva preauthorizationStatus) {
        this.preauthorizationStatus = preauthorizationStatus;
    }
}
