/*
 * Pairs a required date string with an optional profileId that defaults to null.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("profileId")
    val profileId: Int? = null
)
