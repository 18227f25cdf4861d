/*
 * Immutable request to add an amount to a user's balance, pairing the user id with a float amount
 * set in the constructor.
 */
package com.prinevio.azkarga.data.model.movements;

/**
 * AddBalanceRequest
 *
 *
 */

public class AddBalanceRequest {

    private long idUsuario;
    private float importe;

    public AddBalanceRequest(long idUsuario, float importe) {
        this.idUsuario = idUsuario;
        this.importe = importe;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public float getImporte() {
        return importe;
    }
}
