/*
 * Runs after an earlier boolean check. A failure goes straight to onResult, while any success
 * leads to reading the power boost from the connected data source through PowerBoostCallback.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class PowerBoostHandler(
    private val repository: FeaturesRepository,
    private val feature: PowerInfusionChargerFeature,
    private val onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit
) : (PrivorioResult<PrivorioError, Boolean>) -> Unit {
    override fun invoke(result: PrivorioResult<PrivorioError, Boolean>) {
        // The success value is ignored, so a false result still triggers the read. If
        // connectedDataSource is null, no read is made and this path never calls onResult.
        result.fold(
            { error -> onResult(failure(error)) },
            { _ ->
                feature.execute(
                    onConnectedListener = {
                        repository.connectedDataSource?.getPowerBoost(
                            feature.memoryChargerDataSource.chargerId,
                            PowerBoostCallback(onResult)
                        )
                    },
                    onErrorListener = { error -> onResult(failure(error)) }
                )
            }
        )
    }
}
