/*
 * Enumerates the states that a single charging socket can report.
 */
package com.prinevio.azkarga.domain.model;

public enum ChargingSocketStatus {

    UNAVAILABLE,

    AVAILABLE,

    RESERVED,

    CHARGING,

    SININFORMACION,

    OCUPADO,

    PREPARING,

    SUSPENDEDEV,

    SUSPENDEDEVSE,

    FINALIZANDO

}
