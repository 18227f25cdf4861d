package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.wallboxutils.model.failure

/**
 * Reports an earlier internal failure as a PrivorioError, so no power boost fetch is made.
 */
internal class PowerBoostEnabledErrorHandler(private val parent: PowerBoostEnabledHandler) :
    (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        parent.onResult(failure(error.toPrivorioError()))
    }
}
