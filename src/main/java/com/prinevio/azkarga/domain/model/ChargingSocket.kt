package com.prinevio.azkarga.domain.model

import com.prinevio.map.data.model.common.ChargingSpotStatusCode
import java.io.Serializable

/**
 * One physical socket of a spot as the screens show it, mapped from the charge point's logical and
 * physical sockets.
 */
open class ChargingSocket : Serializable {
    var id: Long? = null
    var idTomaLogica: Long? = null
    var idTomaFisica: Long? = null
    var codTomaLogica: Long? = null
    var codTomaFisica: String? = null
    var type: ChargingSocketType? = null
    var idTipoConector: Int? = null
    var tipoConector: String? = null
    var status: ChargingSpotStatusCode? = null
    var logicStatus: Status? = null
    var potMaxima: Double? = null
    var power: Double? = null
    var occupancy: Occupancy? = null
    var rate: Rate? = null
    var chargeType: Int? = null
    var evseId: String? = null
    var expiracion: Long? = null
}
