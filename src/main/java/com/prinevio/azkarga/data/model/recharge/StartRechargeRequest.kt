/*
 * Request body for starting a recharge, with each property mapped to its JSON key through Gson's
 * SerializedName.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * autocharge, cuprId and physicalSocketId have no defaults, so every caller must pass them, even
 * as null; the amount, order, user, vehicle and miPrinevioAmount fields may be omitted and stay
 * null.
 */
data class StartRechargeRequest(
    @SerializedName("autocharge")
    val autocharge: Boolean?,
    @SerializedName("cuprId")
    val cuprId: Long?,
    @SerializedName("kwhRecharge")
    val kwhRecharge: Double? = null,
    @SerializedName("physicalSocketId")
    val physicalSocketId: Long?,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Double? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("vehicleId")
    val vehicleId: String? = null,
    @SerializedName("miPrinevioAmount")
    val miPrinevioAmount: Double? = null
): Serializable
