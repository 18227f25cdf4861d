/*
 * Starts the power boost enabled check by folding the internal result. A failure goes to
 * PowerBoostEnabledErrorHandler, and a success goes to PowerBoostEnabledFetchHandler. Deeper
 * handlers report back through feature and onResult.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class PowerBoostEnabledHandler(
    val feature: PowerInfusionChargerFeature,
    val onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
) : (PrivorioResult<SdkInternalError, Unit>) -> Unit {
    override fun invoke(result: PrivorioResult<SdkInternalError, Unit>) = result.fold(
        PowerBoostEnabledErrorHandler(this),
        PowerBoostEnabledFetchHandler(this)
    )
}
