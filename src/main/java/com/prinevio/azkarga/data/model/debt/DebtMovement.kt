/*
 * One debt entry holding several price figures plus optional links to a reservation or a recharge.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class DebtMovement {
    @SerializedName("price")
    var price: Float? = null
    /**
     * Every field here is nullable, so callers must handle missing values.
     */
    @SerializedName("excessTimeMovementsPrice")
    var excessTimeMovementsPrice: Float? = null
    @SerializedName("finalPrice")
    var finalPrice: Float? = null
    @SerializedName("finalDebtPrice")
    var finalDebtPrice: Float? = null
    @SerializedName("finalMovementsPrice")
    var finalMovementsPrice: Float? = null
    @SerializedName("reservation")
    var reservation: Reservation? = null
    @SerializedName("recharge")
    var recharge: Recharge? = null
}
