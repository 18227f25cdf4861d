/*
 * Turns a transport-level SdkInternalError from a set-features request into a failed
 * PrivorioResult and hands it to the response callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

class FeatureFailureHandler(
    private val response: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        val failed: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult?> = failure(error)
        // The value folded here is built from the error just received, so the failure branch runs
        // and the caller gets failure(error) carrying that same error object.
        failed.fold(
            {
                response(failure(it))
            },
            {
                it?.let {
                    response(success(it))
                } ?: response(success(PrivorioDynamicGridCodeFeatureResult(emptyList())))
            }
        )
    }
}
