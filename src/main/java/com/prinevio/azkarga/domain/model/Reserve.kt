/*
 * Gson model of a reservation price breakdown: final and base price, discounted and applied tax
 * values, promotion and a free flag.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

class Reserve {
    @SerializedName("finalPrice")
    var finalPrice: Double? = null
    @SerializedName("price")
    var price: Double? = null
    @SerializedName("discountedValue")
    var discountedValue: Double? = null
    @SerializedName("appliedTaxValue")
    var appliedTaxValue: Double? = null
    @SerializedName("promotion")
    var promotion: Promotion? = null
    /**
     * Nullable but starts as false, so a fresh instance reads as not free.
     */
    @SerializedName("isFree")
    var isFree: Boolean? = false
}
