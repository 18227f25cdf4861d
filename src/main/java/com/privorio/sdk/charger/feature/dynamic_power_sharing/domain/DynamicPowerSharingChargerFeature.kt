/*
 * Reads and writes a charger's dynamic power sharing configuration, with each read or write gated
 * by an availability check. Both the get and set paths first run
 * isDynamicPowerSharingFeatureAvailable. It asks the inherited isFeatureAvailable whether the
 * charger supports the feature, then fetches the current configuration to see whether it is
 * present. Only after a passing check do they go through execute to the connected data source,
 * keyed by the charger id held in memoryChargerDataSource. Every outcome reaches the caller
 * through an onResult callback carrying either a PrivorioError or a value.
 */
package com.privorio.sdk.charger.feature.dynamic_power_sharing.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioDynamicPowerSharing
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * Keeps featuresRepository and memoryChargerDataSource as fields for its own calls. It hands all
 * four dependencies to BaseFeature, which supplies isFeatureAvailable, execute and
 * connectedDataSource.
 */
internal class DynamicPowerSharingChargerFeature constructor(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : DynamicPowerSharingFeature, BaseFeature(
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource,
    featuresRepository = featuresRepository
) {

    /**
     * Returns a fixed bound from the companion object, not a value read from the charger.
     */
    override fun getMinNumberOfChargersForDynamicPowerSharing() = MIN_NUM_CHARGERS_DYNAMIC_POWER_SHARING

    override fun getMaxNumberOfChargersForDynamicPowerSharing() = MAX_NUM_CHARGERS_DYNAMIC_POWER_SHARING

    /**
     * Runs the availability check with GET before reading, so a successful call fetches the
     * configuration twice: once in the check and once here. Failures from the check, from execute
     * or from the data source are all passed on as PrivorioResult failures.
     */
    override fun getDynamicPowerSharing(
        onResult: (result: PrivorioResult<PrivorioError, PrivorioDynamicPowerSharing?>) -> Unit
    ) {
        isDynamicPowerSharingFeatureAvailable(
            method = DynamicPowerSharingFeature.DynamicPowerSharingMethod.GET
        ) { isDynamicPowerSharingFeatureAvailableResult ->
            isDynamicPowerSharingFeatureAvailableResult.fold(
                { privorioError ->
                    onResult(PrivorioResult.Failure(privorioError))
                },
                {
                    execute(
                        onSuccess = {
                            connectedDataSource?.getDynamicPowerSharing(
                                memoryChargerDataSource.chargerId
                            ) { result ->
                                result.fold(
                                    onFailure = { sdkDomainError ->
                                        onResult(failure(sdkDomainError.toPrivorioError()))
                                    },
                                    onSuccess = { privorioDynamicPowerSharing ->
                                        onResult(
                                            if (privorioDynamicPowerSharing == null) {
                                                // A successful but null response is turned into an
                                                // EmptyResponse error, so a success result given to
                                                // onResult always holds a configuration.
                                                failure(SdkInternalDomainError.EmptyResponse.toPrivorioError())
                                            } else {
                                                success(privorioDynamicPowerSharing)
                                            }
                                        )
                                    }
                                )
                            }
                        },
                        onError = { privorioError ->
                            onResult(PrivorioResult.Failure(privorioError))
                        }
                    )
                }
            )
        }
    }

    /**
     * The check uses SET, which also requires this charger to be master. The max ICP rule below
     * then runs before execute, so an invalid configuration is rejected without contacting the
     * data source.
     */
    override fun setDynamicPowerSharing(
        dynamicPowerSharing: PrivorioDynamicPowerSharing,
        onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isDynamicPowerSharingFeatureAvailable(
            method = DynamicPowerSharingFeature.DynamicPowerSharingMethod.SET
        ) { isDynamicPowerSharingFeatureAvailableResult ->
            isDynamicPowerSharingFeatureAvailableResult.fold(
                { privorioError ->
                    onResult(PrivorioResult.Failure(privorioError))
                },
                {
                    // An enabled configuration needs a max ICP of at least the max power per phase
                    if (
                        dynamicPowerSharing.isEnabled &&
                        Math.abs(dynamicPowerSharing.maxIcp ?: 0) < dynamicPowerSharing.maxPowerPerPhase
                    ) {
                        // A null maxIcp counts as 0, and its sign is ignored. With
                        // maxPowerPerPhase 32, a maxIcp of -40 passes because 40 is not below 32,
                        // while a maxIcp of 20 fails. A disabled configuration skips this rule
                        // entirely.
                        onResult(failure(SdkInternalDomainError.ChargerSetDynamicPowerSharingMaxICP.toPrivorioError()))
                        // Leaves the fold's success branch so that execute is not reached after
                        // the failure is reported.
                        return@fold
                    }

                    execute(
                        onSuccess = {
                            connectedDataSource?.setDynamicPowerSharing(
                                memoryChargerDataSource.chargerId,
                                dynamicPowerSharing
                            ) { result ->
                                result.fold(
                                    onFailure = { sdkDomainError ->
                                        onResult(failure(sdkDomainError.toPrivorioError()))
                                    },
                                    onSuccess = {
                                        onResult(success(Unit))
                                    }
                                )
                            }
                        },
                        onError = { privorioError ->
                            onResult(PrivorioResult.Failure(privorioError))
                        }
                    )
                }
            )
        }
    }

    /**
     * Maps the method to a boolean condition and passes it to getSuccess, whose result is
     * converted into the callback's result type.
     */
    override fun isDynamicPowerSharingFeatureAvailable(
        method: DynamicPowerSharingFeature.DynamicPowerSharingMethod,
        onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isFeatureAvailable(
            feature = PrivorioChargerModel.Feature.DYNAMIC_POWER_SHARING
        ) { result ->
            if (result.isFailure) {
                // Passes on the left value of a failed feature check as the error, without
                // fetching the configuration.
                onResult(getFoldLeft(result).toPrivorioErrorResult())
                return@isFeatureAvailable
            }

            // Reads the current configuration only to inspect isPresent. A data source error is
            // reported as a failure.
            featuresRepository.connectedDataSource?.getDynamicPowerSharing(memoryChargerDataSource.chargerId) { result ->
                result.fold(
                    { domainError ->
                        onResult(failure(domainError.toPrivorioError()))
                    },
                    { privorioDynamicPowerSharing ->
                        onResult(
                            when (method) {
                                DynamicPowerSharingFeature.DynamicPowerSharingMethod.GET ->
                                    getSuccess(privorioDynamicPowerSharing?.isPresent == true).toPrivorioErrorResult()
                                DynamicPowerSharingFeature.DynamicPowerSharingMethod.SET ->
                                    getSuccess(privorioDynamicPowerSharing?.isPresent == true && isMaster()).toPrivorioErrorResult()
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Returns false when the status or its powerSharingStatus is null.
     */
    private fun isMaster(): Boolean =
        memoryChargerDataSource.status?.powerSharingStatus?.isMaster() == true

    companion object {
        /**
         * Bounds exposed through the two getters above: at least 1 and at most 25 chargers.
         */
        private const val MIN_NUM_CHARGERS_DYNAMIC_POWER_SHARING = 1
        private const val MAX_NUM_CHARGERS_DYNAMIC_POWER_SHARING = 25
    }

}
