/*
 * Gson maps a rate JSON object through keys that match the property names. When a key is absent,
 * isFree stays false and the other values stay null.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

class SocketRate {
    @SerializedName("isFree")
    var isFree: Boolean = false

    @SerializedName("price")
    var price: Float? = null

    @SerializedName("appliedTaxValue")
    var appliedTaxValue: Float? = null

    @SerializedName("finalPrice")
    var finalPrice: Float? = null

    @SerializedName("discountedValue")
    var discountedValue: Float? = null

    @SerializedName("promotion")
    var promotion: Promotion? = null
}
