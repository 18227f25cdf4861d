/*
 * Handles the result of an availability check for setting a dynamic grid code feature. It holds
 * the feature, the result callback, the regulation id and the requested setting for the next step.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class SetDynamicGridCodeFeatureHandler(
    val feature: DynamicGridCodeChargerFeature,
    val onResult: (result: PrivorioResult<PrivorioError, PrivorioDynamicGridCodeFeatureResult>) -> Unit,
    val regulationId: Int,
    val gridCodeFeature: PrivorioDynamicGridCodeFeatureSet
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {
    /**
     * fold sends a failure to SetGridCodeFeatureErrorHandler and a success to
     * SetGridCodeFeatureUserStep, and each of them receives this handler itself.
     */
    override fun invoke(isAvailable: PrivorioResult<PrivorioError, Unit>) = isAvailable
        .fold(
            SetGridCodeFeatureErrorHandler(this),
            SetGridCodeFeatureUserStep(this)
        )
}
