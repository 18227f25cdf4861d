/*
 * Holds the pricing details of a charge point: energy and reservation prices, their discounted
 * values and percentages, the active promotion, and the rate ids and types for recharge and
 * reservation. Every field is a mutable property with a default, so an instance can be created
 * empty and filled in field by field, and it is Serializable so it can go through Java
 * serialization as a whole.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable
import java.math.BigDecimal

class Rate: Serializable {
    var id: Long? = null
    var consumption: Double? = null
    var reservation: Double? = null
    var precioKwhDescuento: Double? = null
    /**
     * Both discount percentages are non-null and start at 0, so an unset value reads the same as a
     * zero discount.
     */
    var descuentoPorcentaje: Int = 0
    var descuentoReservaPorcentaje: Int = 0
    var precioKwhTxt: String? = null
    var precioReservaDescuento: Double? = null
    var precioReservaTxt: String? = null
    var fechaDescIni: String? = null
    var fechaDescFin: String? = null
    var idPromocion:  Int = 0
    var promActivaHasta: String? = null
    var importeMaxRecarga: Double? = null
    var promotionDesc: String? = null
    var nombrePromocion: String? = null
    var priceWithTaxes: Double? = null // precio con IVA
    var rechargeTypeRate: String? = null
    var rechargeRateId: Long = 0
    var reservationTypeRate: String? = null
    var reservationRateId: Long = 0
    var remainingKwhSuscription: Double? = null
    var requiredPreauthAmount: BigDecimal? = null
    /**
     * Read-only alias that always returns idPromocion; it has no backing field of its own.
     */
    val idPomocion: Int
        get() = idPromocion
    var promotion: Promotion? = null

    /**
     * Builds a debug string by plain concatenation, so unset nullable fields print as null (quoted
     * ones as 'null'); promotionDesc appears under the label descriptionPromocion.
     */
    override fun toString(): String {
        return "Rate{" +
                "id=" + id +
                ", consumption=" + consumption +
                ", reservation=" + reservation +
                ", precioKwhDescuento=" + precioKwhDescuento +
                ", descuentoPorcentaje=" + descuentoPorcentaje +
                ", descuentoReservaPorcentaje=" + descuentoReservaPorcentaje +
                ", precioKwhTxt='" + precioKwhTxt + '\'' +
                ", precioReservaDescuento=" + precioReservaDescuento +
                ", precioReservaTxt='" + precioReservaTxt + '\'' +
                ", fechaDescIni='" + fechaDescIni + '\'' +
                ", fechaDescFin='" + fechaDescFin + '\'' +
                ", idPromocion=" + idPromocion +
                ", promActivaHasta='" + promActivaHasta + '\'' +
                ", importeMaxRecarga=" + importeMaxRecarga +
                ", descriptionPromocion='" + promotionDesc + '\'' +
                ", nombrePromocion='" + nombrePromocion + '\'' +
                ", priceWithTaxes=" + priceWithTaxes +
                ", rechargeTypeRate='" + rechargeTypeRate + '\'' +
                ", rechargeRateId=" + rechargeRateId +
                ", reservationTypeRate='" + reservationTypeRate + '\'' +
                ", reservationRateId=" + reservationRateId +
                ", remainingKwhSuscription=" + remainingKwhSuscription +
                ", requiredPreauthAmount=" + requiredPreauthAmount +
                ", price=" + price +
                ", finalPrice=" + finalPrice +
                '}'
    }

     // precio sin IVA
    var price:Double? = null
    /**
     * Only code inside Rate can assign finalPrice; everywhere else it is read-only and starts as
     * null.
     */
    var finalPrice: Double? = null
        private set
}
