/*
 * One dated value in a cost or energy series; both fields nullable.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class CostPeriod(
    @SerializedName("date")
    val date: String?,
    @SerializedName("value")
    val value: Double?
)
