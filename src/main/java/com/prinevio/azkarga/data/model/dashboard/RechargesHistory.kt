/*
 * Summarises recharges: a per-date count series, an integer average, and totals with separate home
 * and public counts, all read by Gson from matching keys.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class RechargesHistory(
    @SerializedName("numberRecharges")
    val numberRecharges: List<NumberRecharges>,
    @SerializedName("rechargesAverage")
    val rechargesAverage: Int,
    @SerializedName("totalRecharges")
    val totalRecharges: Int,
    @SerializedName("totalRechargesAtHome")
    val totalRechargesAtHome: Int,
    @SerializedName("totalRechargesInPublic")
    val totalRechargesInPublic: Int
)
