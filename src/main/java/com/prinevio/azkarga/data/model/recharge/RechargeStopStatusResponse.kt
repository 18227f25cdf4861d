/*
 * Holds the stop outcome fields; each is nullable and defaults to null.
 */
package com.prinevio.azkarga.data.model.recharge

import java.io.Serializable

data class RechargeStopStatusResponse(
    val status: Boolean? = null,
    val stateCode: String? = null,
    val availableRechargeSummary: Boolean? = null
): Serializable
