/*
 * States a charging spot can report; DrivingDistanceService skips PROXIMAMENTE spots.
 */
package com.prinevio.azkarga.domain.model;

public enum ChargingSpotStatus {

    UNAVAILABLE,

    AVAILABLE,

    RESERVED,

    CHARGING,

    NOINFO,

    OCUPADO,

    PROXIMAMENTE,

    INTEROPERABILIDAD,
    NO_OPERABLES

}
