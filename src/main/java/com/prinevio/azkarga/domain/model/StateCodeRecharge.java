/*
 * A six-constant enum in which each constant carries a code string identical to its own name, so
 * getCode returns the same text as name().
 */
package com.prinevio.azkarga.domain.model;

public enum StateCodeRecharge {

    SOLICITANDO_INICIO("SOLICITANDO_INICIO"),
    ACTIVANDO_CARGADOR("ACTIVANDO_CARGADOR"),
    ENCHUFANDO_EV("ENCHUFANDO_EV"),
    RECARGA_INICIADA("RECARGA_INICIADA"),
    ESPERANDO_VINCULACION("ESPERANDO_VINCULACION"),
    VINCULACION_EXPIRADA("VINCULACION_EXPIRADA");

    /**
     * While each code equals its constant's name, StateCodeRecharge.valueOf(code) recovers the
     * constant, and an unknown string throws IllegalArgumentException.
     */
    private final String code;

    StateCodeRecharge(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
