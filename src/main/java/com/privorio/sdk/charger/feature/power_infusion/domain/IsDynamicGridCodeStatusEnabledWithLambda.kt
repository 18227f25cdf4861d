/*
 * Receives an internal Unit result, converts its error to PrivorioError, and hands it to
 * feature.execute together with a DynamicGridCodeStatusRequest built on this object. That request
 * reads repository and feature to ask the connected data source for the charger's dynamic grid
 * code status.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class IsDynamicGridCodeStatusEnabledWithLambda(
    val repository: FeaturesRepository,
    val feature: PowerInfusionChargerFeature,
    val onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit
) : (
    PrivorioResult<SdkInternalError, Unit>
) -> Unit {
    override fun invoke(result: PrivorioResult<SdkInternalError, Unit>) {
        // Errors given to onError reach the caller as failure(it), so the caller always gets the
        // Boolean result type.
        feature.execute(
            result.toPrivorioErrorResult(),
            DynamicGridCodeStatusRequest(this),
            onError = { onResult(failure(it)) },
        )
    }
}
