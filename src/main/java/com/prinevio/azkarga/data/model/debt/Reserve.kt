/*
 * Base and final price of a reserve, both nullable.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class Reserve {
    @SerializedName("price")
    var price: Float? = null
    @SerializedName("finalPrice")
    var finalPrice: Float? = null
}
