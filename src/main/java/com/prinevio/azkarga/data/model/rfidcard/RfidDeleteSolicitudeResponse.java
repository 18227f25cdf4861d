/*
 * Carries one Boolean result. It is null rather than false until set, so a caller that unboxes it
 * must check for null first.
 */
package com.prinevio.azkarga.data.model.rfidcard;

public class RfidDeleteSolicitudeResponse {
    private Boolean resultado;

    public Boolean getResultado() {
        return resultado;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }
}
