/*
 * Decides whether charging may be started or stopped on the charger held in
 * memoryChargerDataSource, then sends that request through the repository's connected data source.
 * startCharging and stopCharging both go through startStopCharging, which runs
 * isChargingFeatureAvailable first and hands its result to execute. The availability check nests
 * two asynchronous checks, the CHARGING feature and OCPP, before reading the cached status state.
 */
package com.privorio.sdk.charger.feature.charging.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.not
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerState
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.and

internal class ChargingChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    ChargingFeature {
    /**
     * True only for the two MID states; a null status or state yields false.
     */
    private fun isChargerAutoStoppedBecauseOfMidStatus(): Boolean {
        val state = memoryChargerDataSource.status?.state
        return state == PrivorioChargerState.CONNECTED_MID_FAILED ||
            state == PrivorioChargerState.CONNECTED_MID_SAFETY_MARGIN_EXCEEDED
    }

    /**
     * States where a session is running, paused or pending; a null status gives false, so
     * availability then rests on the MID branch, which is false as well.
     */
    private fun isChargerPausedOrChargingOrScheduling(): Boolean {
        val state = memoryChargerDataSource.status?.state
        return state == PrivorioChargerState.CONNECTED_PAUSED ||
            state == PrivorioChargerState.CHARGING ||
            state == PrivorioChargerState.DISCHARGING ||
            state == PrivorioChargerState.CONNECTED_WAITING_NEXT_SCHEDULE ||
            state == PrivorioChargerState.CONNECTED_IN_QUEUE_BY_ECO_SMART
    }

    /**
     * The two public entry points differ only in this flag: true starts charging and false stops
     * it.
     */
    private fun startStopCharging(
        startCharging: Boolean,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit,
    ) {
        // The request is sent only after the availability check, whose result selects execute's
        // success or error branch.
        isChargingFeatureAvailable { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.startStopCharging(
                        memoryChargerDataSource.chargerId,
                        startCharging,
                    ) {
                        // Converts the data source's result into the SDK error result type for the
                        // caller.
                        onResult(it.toPrivorioErrorResult())
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                },
            )
        }
    }

    override fun isChargingFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(PrivorioChargerModel.Feature.CHARGING) { result ->
            isOcppAvailable { ocppResult ->
                if (result.and(ocppResult.not()).isFailure) {
                    onResult(result.and(ocppResult.not()).toPrivorioErrorResult())
                } else {
                    // Otherwise the state decides. CONNECTED_MID_FAILED passes true to getSuccess
                    // only for an admin or super admin, while CHARGING passes true for any user.
                    onResult(
                        getSuccess(
                            isChargerPausedOrChargingOrScheduling()
                                || (isChargerAutoStoppedBecauseOfMidStatus() && memoryChargerDataSource.isAdminOrSuperAdmin),
                        ).toPrivorioErrorResult(),
                    )
                }
            }
        }
    }

    override fun startCharging(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        startStopCharging(true, onResult)
    }

    override fun stopCharging(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        startStopCharging(false, onResult)
    }
}
