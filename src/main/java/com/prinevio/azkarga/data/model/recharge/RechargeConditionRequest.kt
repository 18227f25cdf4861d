/*
 * Request body for recharge conditions: whether preauthorization or a tokenized card applies, plus
 * the recharge and miIbd amounts.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two property names differ from their JSON keys: paymentMethod is sent as tokenizedCardRequired,
 * and preauthorization as preautorization.
 */
data class RechargeConditionRequest(
    @SerializedName("preautorization")
    var preauthorization: Boolean? = null,

    @SerializedName("tokenizedCardRequired")
    var paymentMethod: Boolean? = null,

    @SerializedName("rechargeAmount")
    var rechargeAmount: Double? = null,

    @SerializedName("miIbdAmount")
    var miIbdAmount: Double? = null,
): Serializable
