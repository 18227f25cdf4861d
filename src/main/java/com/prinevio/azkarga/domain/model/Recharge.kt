/*
 * Serializable price record for a recharge, with rate id and type, promotion, preauthorization
 * amount and prices; every field is nullable and starts null.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable
import java.math.BigDecimal

class Recharge : Serializable {
    var priceWithTaxes: Double? = null // precio con IVA
    var rateId: Long? = null
    var typeRate: String? = null
    var requiredPreauthAmount: BigDecimal? = null
    var promotion: Promotion? = null
    var price: Double? = null // precio sin IVA
    var finalPrice: Double? = null
}
