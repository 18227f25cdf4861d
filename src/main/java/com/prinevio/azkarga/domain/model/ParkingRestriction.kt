/*
 * Serializable restriction pairing a numeric id with a string value, both nullable.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class ParkingRestriction : Serializable {
    var idRestriction: Int? = null
    var valor: String? = null
}
