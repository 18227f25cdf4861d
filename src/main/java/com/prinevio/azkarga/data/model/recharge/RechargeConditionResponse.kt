/*
 * Server reply for recharge conditions: the preauthorization amount needed, the miIbd balance, the
 * condition and a header label.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.HeaderLabel
import unnamed.RechargeCondition

/**
 * The two amounts are read-only vals, while the condition and header stay mutable. The keys match
 * the same fields in RechargeConfigurationResponse.
 */
data class RechargeConditionResponse(
    @SerializedName("requiredPreauthAmount")
    val requiredPreauthAmount: Double? = null,
    @SerializedName("miIbdBalance")
    val miIbdBalance: Double? = null,
    @SerializedName("condition")
    var rechargeCondition: RechargeCondition? = null,
    @SerializedName("labelHeader")
    var header: HeaderLabel? = null,
) : Serializable
