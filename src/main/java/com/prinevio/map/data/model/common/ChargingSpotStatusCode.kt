/*
 * Lists charging spot status codes, each carrying the string that toString returns and fromValue
 * matches against.
 */
package com.prinevio.map.data.model.common

import java.io.Serializable

enum class ChargingSpotStatusCode(var status: String): Serializable {
    AVAILABLE(ChargingSpotStatusConstants.STATUS_AVAILABLE),
    OUT_OF_SERVICE(ChargingSpotStatusConstants.STATUS_OUT_OF_SERVICE),
    OCCUPIED(ChargingSpotStatusConstants.STATUS_OCCUPIED),
    RESERVED(ChargingSpotStatusConstants.STATUS_RESERVED),
    INTEROPERABILIDAD(ChargingSpotStatusConstants.STATUS_INTEROPERABILIDAD),
    EV_CONNECTED(ChargingSpotStatusConstants.STATUS_EV_CONNECTED);

    override fun toString(): String {
        return status
    }

    companion object {
        @JvmStatic
        fun fromValue(text: String): ChargingSpotStatusCode? {
            // The return inside map leaves fromValue with the first constant whose status equals
            // text exactly. If none matches, let discards the mapped list and yields null, so
            // "OCCUPIED" gives OCCUPIED and "occupied" gives null.
            return values().map {
                if (it.status == text) return it
            }.let { null }
        }
    }

    /**
     * These strings are the same as the constant names.
     */
    object ChargingSpotStatusConstants {
        const val STATUS_AVAILABLE: String = "AVAILABLE"
        const val STATUS_OUT_OF_SERVICE: String = "OUT_OF_SERVICE"
        const val STATUS_OCCUPIED: String = "OCCUPIED"
        const val STATUS_RESERVED: String = "RESERVED"
        const val STATUS_INTEROPERABILIDAD: String = "INTEROPERABILIDAD"
        const val STATUS_EV_CONNECTED: String = "EV_CONNECTED"
    }
}
