/*
 * Decides the final safety discharge result by comparing the parent's
 * privorioPowerInfusion.installationMaxCurrent with the fetched powerBoostValue. Both outcomes go
 * to the onResult five parent links up.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.success

internal class SafetyDischargeValueCheckHandler(private val parent: SafetyDischargeValueResultHandler) :
    (PrivorioPowerBoost) -> Unit {
    override fun invoke(privorioPowerBoost: PrivorioPowerBoost) {
        // Discharge is safe only if the installation's max current covers the power boost value.
        if (parent.privorioPowerInfusion.installationMaxCurrent >= privorioPowerBoost.powerBoostValue) {
            // Equal values pass. For example, 32 against a boost of 32 gives success, while 16
            // against 20 gives ChargerPowerInfusionMaxDischargingCurrent.
            parent.parent.parent.parent.parent.onResult(success(Unit))
        } else {
            parent.parent.parent.parent.parent.onResult(
                failure(
                    SdkInternalDomainError.ChargerPowerInfusionMaxDischargingCurrent.toPrivorioError()
                )
            )
        }
    }
}
