package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.wallboxutils.model.failure

/**
 * Converts the internal error to PrivorioError before reporting; no grid code check is made.
 */
internal class PowerInfusionFeatureErrorHandler(private val parent: PowerInfusionFeatureAvailableHandler) :
    (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        parent.onResult(failure(error.toPrivorioError()))
    }
}
