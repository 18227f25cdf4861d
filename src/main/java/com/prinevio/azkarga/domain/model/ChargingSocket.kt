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
    /** The connector's translated name; the adapters fall back to tipoConector while it is null. */
    var tipoConectorI18n: String? = null
    var status: ChargingSpotStatusCode? = null
    var logicStatus: Status? = null
    var potMaxima: Double? = null
    var power: Double? = null
    var occupancy: Occupancy? = null
    var rate: Rate? = null
    var chargeType: Int? = null
    var evseId: String? = null
    var expiracion: Long? = null
    var idPromocion: Long? = null

    /** Charging is free when the rate's price per kWh reads as zero. */
    val isFree: Boolean
        get() = rate?.precioKwhTxt?.replace(",", ".")?.trim()?.toDoubleOrNull() == 0.0

    /** A percentage discount on the charge, with its discounted price. */
    val isPromoPercent: Boolean
        get() = rate?.let { it.descuentoPorcentaje in 1..99 && it.precioKwhDescuento != null } == true

    /** The reservation costs nothing: its list price reads as zero. */
    val isFreeReservation: Boolean
        get() = rate?.precioReservaTxt?.replace(",", ".")?.trim()?.toDoubleOrNull() == 0.0

    /** The rate carries the promotion marked with id -1 (the pr_promo_ew label); null without a rate. */
    val isPromoEW: Boolean?
        get() = rate?.let { it.idPromocion == -1 }

    /** A promotion takes the whole reservation price; null without a rate. */
    val isPromoTotalReservation: Boolean?
        get() = rate?.let { it.descuentoReservaPorcentaje >= 100 }

    /** A percentage discount on the reservation, with its discounted price; null without a rate. */
    val isPromoPercentReservation: Boolean?
        get() = rate?.let { it.descuentoReservaPorcentaje in 1..99 && it.precioReservaDescuento != null }

    /** The reservation is paid unless it is free or a promotion covers it. */
    fun needToPayInReservation(): Boolean =
        !isFreeReservation && isPromoEW != true && isPromoTotalReservation != true
}
