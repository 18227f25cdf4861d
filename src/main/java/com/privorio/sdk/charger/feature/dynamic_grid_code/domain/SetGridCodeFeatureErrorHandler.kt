/*
 * Forwards a received PrivorioError to the given SetDynamicGridCodeFeatureHandler's onResult,
 * wrapped as a PrivorioResult.Failure and nothing more.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class SetGridCodeFeatureErrorHandler(
    private val handler: SetDynamicGridCodeFeatureHandler
) : (PrivorioError) -> Unit {

    override fun invoke(error: PrivorioError) {
        handler.onResult(PrivorioResult.Failure(error))
    }
}
