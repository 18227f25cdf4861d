/*
 * Exposes reading and writing of power-sharing settings for the charger held in memory, each
 * behind an availability check. getPowerSharing and setPowerSharing first call
 * isPowerSharingFeatureAvailable. That method asks the inherited isFeatureAvailable about
 * POWER_SHARING, then checks the in-memory charger status: activated for GET, master for SET. Its
 * result goes to execute, whose success branch calls the connected data source with the in-memory
 * charger id. Data-source errors are mapped to PrivorioError, and every outcome is delivered only
 * through the onResult callback.
 */
package com.privorio.sdk.charger.feature.power_sharing.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.charger.feature.power_sharing.domain.PowerSharingFeature.PowerSharingMethod
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioPowerSharing
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class PowerSharingChargerFeature(
    featuresRepository: FeaturesRepository,
    memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    PowerSharingFeature {

    /**
     * The constructor parameters are also handed to BaseFeature; these private copies let this
     * class reach the repository's connected data source and the charger state directly.
     */
    private val featuresRepository: FeaturesRepository = featuresRepository
    private val memoryChargerDataSource = memoryChargerDataSource

    /**
     * Fixed limits from the companion object, so callers get 1 as the minimum and 25 as the
     * maximum regardless of charger state.
     */
    override fun getMinNumberOfChargersForPowerSharing(): Int = MIN_NUM_CHARGERS_POWER_SHARING
    override fun getMaxNumberOfChargersForPowerSharing(): Int = MAX_NUM_CHARGERS_POWER_SHARING

    override fun getPowerSharing(onResult: (PrivorioResult<PrivorioError, PrivorioPowerSharing>) -> Unit) {
        // The GET check requires power sharing to be activated. If connectedDataSource is null the
        // read is skipped and the caller receives an EmptyResponse failure.
        isPowerSharingFeatureAvailable(PowerSharingMethod.GET) { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.getPowerSharing(memoryChargerDataSource.chargerId) { getResult ->
                        getResult.fold(
                            { error ->
                                onResult(failure(error.toPrivorioError()))
                            },
                            { powerSharing ->
                                val powerSharingResult = powerSharing?.let {
                                    // A successful response carrying null is treated like a
                                    // missing data source and reported as EmptyResponse, so a
                                    // success here always holds a non-null value.
                                    success(it)
                                } ?: failure(
                                    SdkInternalDomainError.EmptyResponse.toPrivorioError()
                                )
                                // Reached only from the data-source callback, so the result
                                // arrives whenever that source answers, not necessarily before
                                // this method returns.
                                onResult(powerSharingResult)
                            }
                        )
                    } ?: onResult(failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                },
                onError = { error ->
                    onResult(failure(error))
                },
            )
        }
    }

    override fun setPowerSharing(
        powerSharing: PrivorioPowerSharing,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // The SET check requires this charger to be the master rather than only activated. A null
        // connectedDataSource again produces EmptyResponse.
        isPowerSharingFeatureAvailable(PowerSharingMethod.SET) { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.setPowerSharing(
                        memoryChargerDataSource.chargerId,
                        powerSharing
                    ) { postResult ->
                        postResult.fold(
                            { error ->
                                onResult(failure(error.toPrivorioError()))
                            },
                            {
                                // Whatever the data source returned on success is discarded;
                                // callers only learn that the write went through.
                                onResult(success(Unit))
                            }
                        )
                    } ?: onResult(failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                },
                onError = { error ->
                    onResult(failure(error))
                },
            )
        }
    }

    override fun isPowerSharingFeatureAvailable(
        method: PowerSharingMethod,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isFeatureAvailable(
            PrivorioChargerModel.Feature.POWER_SHARING
        ) { checkFeatureResult ->
            if (checkFeatureResult.isFailure) {
                // When the feature itself is unavailable, the left value is converted and passed
                // on, and the method-specific status check is never evaluated.
                onResult(getFoldLeft(checkFeatureResult).toPrivorioErrorResult())
            } else {
                // Reading needs power sharing to be activated, writing needs this charger to be the master
                when (method) {
                    PowerSharingMethod.GET -> {
                        // The status is read from memory at the moment of the check, so stale or
                        // absent status affects the outcome.
                        onResult(getSuccess(isPowerSharingActivated()).toPrivorioErrorResult())
                    }
                    PowerSharingMethod.SET -> {
                        onResult(getSuccess(isMaster()).toPrivorioErrorResult())
                    }
                }
            }
        }
    }

    private fun isMaster(): Boolean {
        // Comparing with true makes a null status or a null powerSharingStatus count as not
        // master.
        return memoryChargerDataSource.status?.powerSharingStatus?.isMaster() == true
    }

    private fun isPowerSharingActivated(): Boolean {
        // Likewise, a missing status counts as not activated.
        return memoryChargerDataSource.status?.powerSharingStatus?.isActivated() == true
    }

    companion object {
        private const val MIN_NUM_CHARGERS_POWER_SHARING = 1
        private const val MAX_NUM_CHARGERS_POWER_SHARING = 25
    }
}
