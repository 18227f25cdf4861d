/*
 * Holds one nullable Boolean read from devolucionSaldo; it is null when that key is absent.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckRefundCompletedResponse {

    public Boolean getDevolucionSaldo() {
        return devolucionSaldo;
    }

    public void setDevolucionSaldo(Boolean devolucionSaldo) {
        this.devolucionSaldo = devolucionSaldo;
    }

    private Boolean devolucionSaldo;
}
