/*
 * Serializable service that takes an id and a description at construction and has a separately
 * assigned desServicio.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class AdditionalService(
    var idServicio: Int?,
    var description: String?
) : Serializable {
    var desServicio: String? = null

    /**
     * Prints desServicio, not the constructor's description, so it shows null until desServicio is
     * assigned.
     */
    override fun toString(): String {
        return "AdditionalService(idServicio=$idServicio, desServicio=$desServicio)"
    }
}
