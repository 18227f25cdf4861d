/*
 * Chains a power infusion read after a Unit result from an earlier step. Failures of that step, of
 * feature.execute and of the read itself all reach onResult as failures, and a successful read is
 * delivered as success. The read runs only once execute reports a connection, and it uses the
 * charger id held by feature.memoryChargerDataSource.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * Consumes a Unit result but reports a PrivorioPowerInfusion, linking two callback shapes.
 */
internal class PowerInfusionHandler(
    private val feature: PowerInfusionChargerFeature,
    private val onResult: (PrivorioResult<PrivorioError, PrivorioPowerInfusion>) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {
    override fun invoke(it: PrivorioResult<PrivorioError, Unit>) {
        it.fold(
            { error -> onResult(failure(error)) },
            {
                // The repository is taken from the feature itself rather than passed into the
                // constructor.
                val repository = feature.featuresRepository
                // The read's own errors are internal and are converted with toPrivorioError,
                // whereas execute's errors are forwarded as they are. A null connectedDataSource
                // skips the read and leaves onResult uncalled.
                feature.execute(
                    onConnectedListener = {
                        repository.connectedDataSource?.getPowerInfusion(
                            feature.memoryChargerDataSource.chargerId,
                            { result ->
                                result.fold(
                                    { error -> onResult(failure(error.toPrivorioError())) },
                                    { powerBoostResponse ->
                                        val finalResult =
                                            powerBoostResponse?.let { success(it) }
                                                ?: failure(
                                                    SdkInternalDomainError.EmptyResponse.toPrivorioError()
                                                )
                                        // A null response is reported as an EmptyResponse failure,
                                        // not a success with no value, so callers always get a
                                        // non-null PrivorioPowerInfusion on success.
                                        onResult(finalResult)
                                    }
                                )
                            }
                        )
                    },
                    onErrorListener = { error -> onResult(failure(error)) }
                )
            }
        )
    }
}
