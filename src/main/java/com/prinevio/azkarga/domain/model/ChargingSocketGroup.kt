/*
 * Serializable holder for one logical socket group: its identifiers, state texts, owner names,
 * RFID card, restrictions, physical sockets and charging limits. Every field is a mutable
 * property, and all but isSelected, potenciaMax and idVelocidadCarga are nullable and start as
 * null.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class ChargingSocketGroup : Serializable {
    var idTomaLogica: Long? = null
    var idEstadoTomaLogica: Long? = null
    var codTomaLogica: Long? = null
    var evseId: String? = null
    var nomCliente: String? = null
    var nomAsociado: String? = null
    var desApellido1: String? = null
    var desApellido2: String? = null
    var fechaActualizacion: String? = null
    var estadoTomaLogica: String? = null
    var idTarjetaRfid: String? = null
    var codTarjetaRfid: String? = null
    var isSelected: Boolean = false
    var idRestriction: List<ParkingRestriction>? = null
    var sockets: List<ChargingSocket>? = null
    /**
     * Non-null and 0.0 by default, so a group built without this value reads as zero power rather
     * than missing.
     */
    var potenciaMax: Double = 0.0
    var reservationInProgress: Boolean? = null
    var estadoTomaLogicaI18n: String? = null
    var logicStatus: Status? = null
    var idVelocidadCarga: Int = 0
}
