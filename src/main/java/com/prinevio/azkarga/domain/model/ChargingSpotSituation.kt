/*
 * The four situations a charging spot can be in. This is the only type that the marker's situation
 * getter lets through.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

enum class ChargingSpotSituation: Serializable {
    ASOCIADO,
    PENDIENTE,
    OPERATIVO,
    INTEROPERABLE
}
