package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Converts SdkInternalError results into the public PrivorioError type, so callers never see
 * internal error types.
 */
internal class FeatureAvailableHandler(
    private val onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
) : (PrivorioResult<SdkInternalError, Unit>) -> Unit {

    override fun invoke(result: PrivorioResult<SdkInternalError, Unit>) {
        onResult(result.toPrivorioErrorResult())
    }
}
