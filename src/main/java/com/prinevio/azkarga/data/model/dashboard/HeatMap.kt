/*
 * Wraps a nullable list of recharge locations; Serializable, so its elements must be too.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeatMap(
    @SerializedName("rechargesRanking")
    val rechargesRanking: List<RechargesRanking>?
) : Serializable
