package com.prinevio.azkarga.domain.model

import java.io.Serializable

/**
 * Clase con la información sobre la velocidad de carga
 */
open class ChargeSpeed : Serializable {

    /** Identificador de la velocidad de carga  */
    var chargeSpeedId: Long? = null
}
