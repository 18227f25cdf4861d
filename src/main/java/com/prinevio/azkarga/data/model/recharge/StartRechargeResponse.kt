/*
 * Gson-mapped reply to a start-recharge call; each field stays null when its JSON key is absent.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StartRechargeResponse(
    @SerializedName("activeTime")
    val activeTime: Int?,
    @SerializedName("status")
    val status: String?
): Serializable
