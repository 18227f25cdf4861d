/*
 * Fetches the dynamic grid code features for one regulation once an earlier step has produced a
 * PrivorioResult. The handler is itself the function called with that result. It passes the result
 * to feature.execute along with a fetch lambda and a failure lambda, and reports every outcome
 * through onResult.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Used as the callback for a PrivorioResult<PrivorioError, Unit>, so it can be passed wherever such
 * a function type is expected.
 */
internal class DynamicGridCodeFeaturesHandler(
    private val repository: FeaturesRepository,
    private val feature: DynamicGridCodeChargerFeature,
    private val regulationId: Int,
    private val onResult : (Any) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    override fun invoke(it: PrivorioResult<PrivorioError, Unit>) {
        feature.execute(
            it,
            {
                // When connectedDataSource is null, the safe call skips the fetch and onResult is
                // never invoked, so the caller gets no reply at all.
                repository.connectedDataSource?.getDynamicGridCodeFeatures(feature.memoryChargerDataSource.chargerId, regulationId) { result ->
                    onResult.invoke(result.toPrivorioErrorResult())
                }
            },
            { onResult.invoke(PrivorioResult.Failure(it)) }
        )
    }
}
