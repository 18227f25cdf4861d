/*
 * Open, Serializable promotion record whose fields are all nullable; the end date is kept as an
 * unparsed String.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class Promotion : Serializable {
    var promotionId: Long? = null
    var promotionName: String? = null
    var promotionDesc: String? = null
    var percentageDiscount: Double? = null
    var applicableToMiPrinevio: Boolean? = null
    var promotionEndDate: String? = null
}
