/*
 * Serializable promotion record whose four applicability flags default to false. The identifier,
 * name and title texts, discount, end date and icon address stay null until set, and the end date
 * is kept as an unparsed String.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class ActivePromotions : Serializable {
    var applicableToAdvantageous: Boolean = false
    var applicableToPrinevio: Boolean = false
    var applicableToInterop: Boolean = false
    var applicableToReserves: Boolean = false
    var generalConditions: String? = null
    var percentageDiscount: Double? = null
    var promotionDesc: String? = null
    var promotionEndDate: String? = null
    var promotionId: Int? = null
    var promotionName: String? = null
    var titleName: String? = null
    var urlIcono: String? = null
}
