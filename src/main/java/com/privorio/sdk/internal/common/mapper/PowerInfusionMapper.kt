/*
 * Maps power infusion settings between the SDK model and two entity shapes, one that stores the
 * flags as integers and one that stores them as booleans. It also wraps the model in a typed
 * request for sending. The safety discharge flag can be null in the model, so each direction
 * handles null in its own way.
 */
package com.privorio.sdk.internal.common.mapper

import com.privorio.sdk.internal.api.request.PowerInfusionData
import com.privorio.sdk.internal.api.request.PowerInfusionRequest
import com.privorio.sdk.internal.bapi.response.entity.PowerInfusionEntity
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.wallboxutils.extensions.toInt
import com.privorio.sdk.internal.api.response.entity.PowerInfusionEntity as PowerInfusionResponseEntity

internal object PowerInfusionMapper {
    private const val POWER_INFUSION_TYPE = "charger_power_infusion"

    /**
     * Only the value 1 counts as enabled, so 0 or any other integer maps to false.
     */
    fun PowerInfusionEntity.toPrivorioPowerInfusion() =
        PrivorioPowerInfusion(
            powerInfusionEnabled = enabled == 1,
            installationMaxCurrent = installationMaxCurrent,
            safetyDischargeEnabled = safetyDischargeEnabled == 1
        )

    fun PowerInfusionResponseEntity.toPrivorioPowerInfusion() =
        PrivorioPowerInfusion(
            powerInfusionEnabled = enabled,
            installationMaxCurrent = installationMaxCurrent,
            safetyDischargeEnabled = safetyDischargeEnabled
        )

    /**
     * Clears safety discharge when power infusion is off; when it is on, the value is kept as it
     * is, including null.
     */
    fun PrivorioPowerInfusion.getSafePrivorioPowerInfusion() =
        copy(
            safetyDischargeEnabled = if (powerInfusionEnabled) safetyDischargeEnabled else false
        )

    /**
     * A null safety discharge flag stays null and is not turned into an integer.
     */
    fun PrivorioPowerInfusion.toPowerInfusionEntity() =
        PowerInfusionEntity(
            enabled = powerInfusionEnabled.toInt(),
            installationMaxCurrent = installationMaxCurrent,
            safetyDischargeEnabled = safetyDischargeEnabled?.toInt()
        )

    /**
     * The boolean entity here is given false when the safety discharge flag is null, and the type
     * field is always POWER_INFUSION_TYPE.
     */
    fun PrivorioPowerInfusion.toPowerInfusionRequest() =
        PowerInfusionRequest(
            PowerInfusionData(
                type = POWER_INFUSION_TYPE,
                powerInfusion = PowerInfusionResponseEntity(
                    enabled = powerInfusionEnabled,
                    installationMaxCurrent = installationMaxCurrent,
                    safetyDischargeEnabled = safetyDischargeEnabled ?: false
                )
            )
        )
}
