package com.prinevio.azkarga.domain.model

import java.io.Serializable

/**
 * Clase usada para identificar el nombre del punto de carga
 */
open class ChargePointName : Serializable {

    /**
     * Título del cargador
     */
    var foldedTitle: String? = null
}
