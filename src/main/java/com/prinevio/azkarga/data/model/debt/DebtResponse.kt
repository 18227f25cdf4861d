/*
 * Debt reply pairing a total with a list of movements.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class DebtResponse {
    /**
     * An absent key leaves 0.
     */
    @SerializedName("totalDebt")
    var totalDebt: Float = 0.0f
    @SerializedName("debtMovements")
    var debtMovements: List<DebtMovement>? = null
}
