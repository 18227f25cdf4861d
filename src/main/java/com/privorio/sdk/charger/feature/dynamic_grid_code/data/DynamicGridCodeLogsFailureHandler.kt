/*
 * Reports an SDK error from the log size exchange to the response callback as a failure.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class DynamicGridCodeLogsFailureHandler (
    private val response: (PrivorioResult<SdkInternalError, Any>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        // Folding a newly built failure takes the error branch, which wraps the error again and
        // passes it to response.
        failure(error).fold(
            {failure(it).run(response)},
            DynamicGridCodeLogsCompletion
        )
    }
}
