package com.prinevio.azkarga.domain.model

import java.io.Serializable

/**
 * A user's active promotion as the discounts screen shows it (made by PromotionsDataMapper).
 */
class UserPromotion : Serializable {
    var title: String? = null
    var subtitle: String? = null
    var generalConditions: String? = null
    var validity: String? = null
    var labelList: List<PromotionLabel>? = null
    var applicableToInterop: Boolean? = null
    var applicableToAdvantageous: Boolean? = null
    var urlIcono: String? = null
}
