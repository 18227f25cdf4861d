/*
 * Holds the maximum balance recharge, the minimum balance recharge and a selection step, as three
 * ints.
 */
package com.prinevio.azkarga.data.model.movements;

public class RechargeParametersResponse {

    private int recargaSaldoMaxima;
    private int recargaSaldoMinima;
    /**
     * All three are primitives, so any value never set reads 0 rather than null.
     */
    private int saltoSeleccion;

    public int getRecargaSaldoMaxima() { return recargaSaldoMaxima; }

    public void setRecargaSaldoMaxima(int recargaSaldoMaxima) { this.recargaSaldoMaxima = recargaSaldoMaxima; }

    public int getRecargaSaldoMinima() { return recargaSaldoMinima; }

    public void setRecargaSaldoMinima(int recargaSaldoMinima) { this.recargaSaldoMinima = recargaSaldoMinima; }

    public int getSaltoSeleccion() { return saltoSeleccion; }

    public void setSaltoSeleccion(int saltoSeleccion) { this.saltoSeleccion = saltoSeleccion; }

}
