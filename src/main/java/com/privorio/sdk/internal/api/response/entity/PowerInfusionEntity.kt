/*
 * Decodes power infusion settings from snake_case JSON keys into camelCase properties.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * This class is public, unlike the internal entities beside it.
 */
data class PowerInfusionEntity(
    @SerializedName("power_infusion_enabled")
    val enabled: Boolean,
    @SerializedName("installation_max_current")
    val installationMaxCurrent: Int,
    @SerializedName("safety_discharge_enabled")
    val safetyDischargeEnabled: Boolean
)
