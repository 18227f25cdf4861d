/*
 * Adapts an SdkInternalError callback into the result callback: each error it receives is wrapped
 * with failure and passed on unchanged, with nothing logged.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class AlertResultErrorHandler(
    private val response: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        response(failure(error))
    }
}
