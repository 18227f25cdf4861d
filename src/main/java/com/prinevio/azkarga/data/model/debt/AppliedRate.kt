/*
 * Base and final price of the rate referenced by a recharge.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class AppliedRate {
    @SerializedName("price")
    var price: Float? = null
    @SerializedName("finalPrice")
    var finalPrice: Float? = null
}
