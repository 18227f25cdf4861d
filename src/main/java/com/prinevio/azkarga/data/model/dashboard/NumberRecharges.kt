/*
 * One point of the recharge-count series, its date kept as raw text.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class NumberRecharges(
    @SerializedName("date")
    val date: String,
    @SerializedName("value")
    val value: Double
)
