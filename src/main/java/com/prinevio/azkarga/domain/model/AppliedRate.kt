package com.prinevio.azkarga.domain.model

import java.io.Serializable

/**
 * Clase que representa la tarifa aplicada
 */
open class AppliedRate : Serializable {

    /** Especifica el tipo de tarifa aplicada   */
    var typeRate: String? = null

    /** Indica el valor de la tarifa saplicada */
    var price: Double? = null

    /** Contiene el precio final     */
    var finalPrice: Double? = null

    /**  Contien su estado */
    var tariffStatus: String? = null

    /** Si hay recarga, contiene sus datos */
    var recharge: Recharge? = null

    /** Si esta promocionada, contien sus datos    */
    var promotion: Promotion? = null

    /** Si hay reserva, esta contiene sus datos  */
    var reservation: Reservation? = null

    /**
     * Si hay ocupación
     */
    var occupancy: List<Occupancy>? = null

    /** kWh restantes de la suscripción  */
    var remainingKwhSuscription: Double? = null
}
