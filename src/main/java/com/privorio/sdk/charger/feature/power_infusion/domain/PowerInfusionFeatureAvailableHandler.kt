/*
 * Checks availability in two stages. An internal failure is reported through
 * PowerInfusionFeatureErrorHandler. A success goes to PowerInfusionFeatureSuccessHandler, whose
 * dynamic grid code status check supplies the Boolean given to onResult.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class PowerInfusionFeatureAvailableHandler(
    val feature: PowerInfusionChargerFeature,
    val onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit
) : (PrivorioResult<SdkInternalError, Unit>) -> Unit {
    override fun invoke(result: PrivorioResult<SdkInternalError, Unit>) = result.fold(
        PowerInfusionFeatureErrorHandler(this),
        PowerInfusionFeatureSuccessHandler(this)
    )
}
