/*
 * Holds two integer recharge parameters, read and written through plain accessors; both are 0
 * until set.
 */
package com.prinevio.azkarga.domain.model;

public class ParamsRecharge {

    private int importeMinimo;
    private int saltoSeleccion;

    public int getImporteMinimo() {
        return importeMinimo;
    }

    public int getSaltoSeleccion() {
        return saltoSeleccion;
    }

    public void setImporteMinimo(int importeMinimo) {
        this.importeMinimo = importeMinimo;
    }

    public void setSaltoSeleccion(int saltoSeleccion) {
        this.saltoSeleccion = saltoSeleccion;
    }
}
