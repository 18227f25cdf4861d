/*
 * Exposes the charger's power boost setting through callback-based read and write calls. Each
 * public call first passes an availability gate. The gate checks the POWER_BOOST model feature
 * through BaseFeature, then asks the connected data source about the charger whose id is held in
 * memoryChargerDataSource. Only then does it go through BaseFeature's execute, whose onSuccess
 * reaches the data source and whose onError reports the failure. A successful write also switches
 * power infusion off, and lower-layer errors are converted to PrivorioError before the caller sees
 * them.
 */
package com.privorio.sdk.charger.feature.power_boost.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.power_infusion.domain.PowerInfusionChargerFeature
import com.privorio.sdk.charger.feature.power_infusion.domain.PowerInfusionFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class PowerBoostChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
    private val powerInfusionFeature: PowerInfusionFeature,
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource
), PowerBoostFeature {

    /**
     * Sends the disabled power infusion setting with an empty callback, so its result is ignored
     * and cannot change the outcome reported by setPowerBoost.
     */
    private fun deactivatePowerInfusion() {
        powerInfusionFeature.setPowerInfusion(
            PowerInfusionChargerFeature.privorioPowerInfusionDisabled
        ) {}
    }

    /**
     * Returns the charger's own Boolean answer rather than a pass/fail result, so the caller can
     * tell an unsupported charger apart from a failed query.
     */
    private fun isPowerBoostAvailable(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        // When there is no connected data source, the feature is reported as not available.
        val dataSource = featuresRepository.connectedDataSource
        // No connected data source means no charger to ask, so the same not-available error as an
        // unsupported charger is returned without any request.
        if (dataSource == null) {
            onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
            return
        }
        dataSource.isPowerBoostAvailable(memoryChargerDataSource.chargerId) {
            onResult(it.toPrivorioErrorResult())
        }
    }

    override fun getPowerBoost(onResult: Function1<PrivorioResult<PrivorioError, PrivorioPowerBoost>, Unit>) {
        val repository = featuresRepository
        // Availability is rechecked on every read, so each getPowerBoost makes the charger support
        // query before the value request.
        isPowerBoostFeatureAvailable { result ->
            result.fold(
                { onResult(failure(it)) },
                {
                    execute(
                        onSuccess = {
                            repository.connectedDataSource?.getPowerBoost(memoryChargerDataSource.chargerId) { powerBoostResult ->
                                powerBoostResult.fold(
                                    onFailure = { onResult(failure(it.toPrivorioError())) },
                                    onSuccess = { onResult(success(it)) }
                                )
                            }
                        },
                        onError = { onResult(failure(it)) }
                    )
                }
            )
        }
    }

    /**
     * The two checks run in sequence and the second runs only if the first succeeds. The caller
     * gets success(Unit) only when the model lists POWER_BOOST and the charger reports true. A
     * false from the charger is turned into ChargerFeatureNotAvailable, so callers cannot tell it
     * apart from a missing data source.
     */
    override fun isPowerBoostFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(PrivorioChargerModel.Feature.POWER_BOOST) { result ->
            result.fold(
                { onResult(failure(it.toPrivorioError())) },
                {
                    isPowerBoostAvailable { powerResult ->
                        powerResult.fold(
                            onFailure = { onResult(failure(it)) },
                            onSuccess = { isAvailable ->
                                if (isAvailable) {
                                    onResult(success(Unit))
                                } else {
                                    onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    override fun setPowerBoost(powerBoost: PrivorioPowerBoost, onResult: Function1<PrivorioResult<PrivorioError, Unit>, Unit>) {
        val repository = featuresRepository
        isPowerBoostFeatureAvailable { result ->
            result.fold(
                { onResult(failure(it)) },
                {
                    // Power infusion is switched off only after the data source confirms the
                    // write, and this happens before onResult is called. A failed write leaves
                    // infusion untouched.
                    execute(
                        onSuccess = {
                            val value = if (powerBoost.isEnabled) {
                                powerBoost.powerBoostValue
                            } else {
                                -powerBoost.powerBoostValue
                            }
                            repository.connectedDataSource?.setPowerBoost(
                                memoryChargerDataSource.chargerId,
                                value,
                            ) { result ->
                                result.fold(
                                    onFailure = { onResult(failure(it.toPrivorioError())) },
                                    onSuccess = {
                                        deactivatePowerInfusion()
                                        onResult(success(Unit))
                                    }
                                )
                            }
                        },
                        onError = { onResult(failure(it)) }
                    )
                }
            )
        }
    }
}
