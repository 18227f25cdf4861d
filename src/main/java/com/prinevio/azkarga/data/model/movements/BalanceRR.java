/*
 * Holds a balance operation: the user id, the amount applied and the resulting new balance.
 */
package com.prinevio.azkarga.data.model.movements;

/**
 * BalanceRR
 *
 *
 */

public class BalanceRR {

    /**
     * The user id is a primitive long and reads 0 when unset, while the two amounts are Double and
     * read null.
     */
    private long idUsuario;
    private Double importe;
    private Double nuevoSaldo;

    public long getIdUsuario() {
        return idUsuario;
    }

    public Double getImporte() {
        return importe;
    }

    public Double getNuevoSaldo() {
        return nuevoSaldo;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImporte(Double importe) {
        this.importe = importe;
    }

    public void setNuevoSaldo(Double nuevoSaldo) {
        this.nuevoSaldo = nuevoSaldo;
    }
}
