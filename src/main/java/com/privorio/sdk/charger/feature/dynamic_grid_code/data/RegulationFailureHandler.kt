/*
 * Public error handler that wraps any SdkInternalError it receives into a failed PrivorioResult
 * and forwards it to the result callback unchanged.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

class RegulationFailureHandler(
    private val result: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        result(failure(error))
    }
}
