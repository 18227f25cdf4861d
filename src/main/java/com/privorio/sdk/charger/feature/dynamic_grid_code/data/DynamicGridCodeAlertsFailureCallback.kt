/*
 * Reports a failure from the alert-count request straight to the caller's response. The result
 * built here is always a failure, so fold only runs its first lambda. DynamicGridCodeAlertsNoOp is
 * therefore never reached, and response receives failure(error).
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class DynamicGridCodeAlertsFailureCallback(
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
):(SdkInternalError) -> Unit
{
    override fun invoke(error: SdkInternalError)
    {
        val result = failure(error)
        result.fold(
            {
                response(failure(it))
            },
            DynamicGridCodeAlertsNoOp
        )
    }
}
