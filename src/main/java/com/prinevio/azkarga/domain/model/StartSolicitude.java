/*
 * A two-field mutable holder: a BigDecimal coste and a String direccionEnvio. These share their
 * names and types with fields in ResponseSolicitude and RfidSolicitude.
 */
package com.prinevio.azkarga.domain.model;

import java.math.BigDecimal;

public class StartSolicitude {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private BigDecimal coste;
    /**
     * Both fields are null until set. Neither setter checks or normalizes its input.
     */
    private String direccionEnvio;

    // Getters & Setters -----------------------------------------------------------------------------------------------
    public BigDecimal getCoste() {
        return this.coste;
    }

    public void setCoste(BigDecimal coste) {
        this.coste = coste;
    }

    public String getDireccionEnvio() {
        return this.direccionEnvio;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }

}
