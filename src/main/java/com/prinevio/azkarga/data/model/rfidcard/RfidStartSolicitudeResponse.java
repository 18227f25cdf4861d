/*
 * Holds a cost and a delivery address, and both stay null until set. The cost is a BigDecimal, so
 * a decimal amount keeps its exact digits and scale.
 */
package com.prinevio.azkarga.data.model.rfidcard;

import java.math.BigDecimal;

public class RfidStartSolicitudeResponse {

    private BigDecimal coste;
    private String direccionEnvio;

    public BigDecimal getCoste() {
        return coste;
    }

    public String getDireccionEnvio() {
        return direccionEnvio;
    }

    public void setCoste(BigDecimal coste) {
        this.coste = coste;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }
}
