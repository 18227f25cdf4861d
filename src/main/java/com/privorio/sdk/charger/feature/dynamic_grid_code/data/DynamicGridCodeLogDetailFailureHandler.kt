/*
 * Adapts an SDK error callback into the log detail result callback: each error it receives is
 * wrapped as a failure and passed on unchanged.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeLogDetailFailureHandler(
    private val result: (PrivorioResult<SdkInternalError, Any?>) -> Unit,
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        result(failure(error))
    }
}
