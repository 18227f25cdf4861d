/*
 * Pairs a reservation's status with its preauthorization, using the same PreauthorizationEva type
 * that RechargeEva holds. Both references start null.
 */
package com.prinevio.azkarga.data.model.movements;

public class ReservationEva {

    private PreauthorizationEva preauthorization;
    private StatusEva status;

    public PreauthorizationEva getPreauthorization() {
        return preauthorization;
    }

    public StatusEva getStatus() {
        return status;
    }

    public void setPreauthorization(PreauthorizationEva preauthorization) {
        this.preauthorization = preauthorization;
    }

    public void setStatus(StatusEva status) {
        this.status = status;
    }
}
