/*
 * Carries a single Boolean result, which stays null, distinct from false, until setResultado is
 * called.
 */
package com.prinevio.azkarga.domain.model;

public class CancelSolicitude {

    private Boolean resultado;

    public Boolean getResultado() {
        return resultado;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }
}
