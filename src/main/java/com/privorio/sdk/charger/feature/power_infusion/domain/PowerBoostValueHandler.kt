/*
 * Turns a fetched power boost into the final result of the enabled check. The result is reported
 * to PowerBoostEnabledHandler's onResult, three parent links up.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.success

internal class PowerBoostValueHandler(private val parent: PowerBoostResultHandler) :
    (PrivorioPowerBoost) -> Unit {
    override fun invoke(privorioPowerBoost: PrivorioPowerBoost) {
        // An isEnabled of false is reported as a ChargerFeatureNotAvailable failure, not as a
        // negative value, because the result carries only Unit.
        if (privorioPowerBoost.isEnabled) {
            parent.parent.parent.onResult(success(Unit))
        } else {
            parent.parent.parent.onResult(
                failure(
                    SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                )
            )
        }
    }
}
