/*
 * Serializable state of one reservation: its status, expiration, account, the socket and spot
 * reserved, promotion, rate and the untaxed, taxed and final prices.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class Reservation : Serializable {
    var id: Long? = null
    var status: ReservationStatus? = null
    var expiration: Long? = null
    var newAccount: NewAccount? = null
    var chargingSocket: ChargingSocket? = null
    var chargingSpot: ChargingSpot? = null
    var promotion: Promotion? = null
    var typeRate: String? = null
    var rateId: Long? = null
    /**
     * Non-null and starts at 0, unlike rateId.
     */
    var idPromocion: Int = 0
    var price: Double? = null // precio sin IVA
    var priceWithTaxes: Double? = null // precio con IVA
    var finalPrice: Double? = null
}
