/*
 * Reads and writes a charger's gesture configuration through whichever data source is currently
 * connected, but only after checking that the charger supports the GESTURE_CONFIG feature. Each
 * public call first runs isGestureConfigFeatureAvailable, hands that outcome to execute with
 * onSuccess and onError lambdas, and only in onSuccess calls the connected data source with the
 * charger id from memoryChargerDataSource. Results reach the caller only through callbacks, and
 * data source errors are mapped to PrivorioError on the way.
 */
package com.privorio.sdk.charger.feature.gesture_config.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.mapper.GestureConfigMapper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioGestureConfig
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * featuresRepository is kept as a field so each call can look up connectedDataSource at that
 * moment, and memoryChargerDataSource supplies the charger id; the two cache sources are only
 * passed on to BaseFeature.
 */
internal class GestureConfigChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource,
), GestureConfigFeature {

    override fun setGestureConfig(
        gestureConfig: PrivorioGestureConfig,
        onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit
    ) = isGestureConfigFeatureAvailable { isGestureConfigAvailable ->
        execute(isGestureConfigAvailable, onSuccess = {
            featuresRepository.connectedDataSource?.let {
                // The configuration is converted by GestureConfigMapper.toDecimal before sending,
                // and the charger id is read at call time rather than stored.
                it.setGestureConfiguration(memoryChargerDataSource.chargerId, GestureConfigMapper.toDecimal(gestureConfig)) { configResult ->
                    configResult.fold(
                        { onResult(failure(it.toPrivorioError())) },
                        { isSuccess ->
                            // Bluetooth connections also queue a background worker to send the configuration
                            if (featuresRepository.connectedDataSource is BluetoothDataSource)
                                // This runs in the success branch whatever the value of isSuccess,
                                // so a false reply from the data source still launches the worker.
                                WorkerManager.INSTANCE.launchSendGestureConfigurationWorker(memoryChargerDataSource.chargerId, gestureConfig)
                            // isSuccess is forwarded unchanged, so a success result may carry
                            // false, and the caller must check the Boolean as well as the result
                            // type.
                            onResult(success(isSuccess))
                        }
                    )
                }
            } ?: onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
        }, onError = { onResult(PrivorioResult.Failure(it)) })
    }

    /**
     * The configuration from the data source is passed through unchanged, and an availability
     * error from execute is wrapped with failure instead of PrivorioResult.Failure; both produce a
     * failed result.
     */
    override fun getGestureConfig(onResult: (PrivorioResult<PrivorioError, PrivorioGestureConfig>) -> Unit) =
            isGestureConfigFeatureAvailable { isGestureConfigAvailable ->
                execute(isGestureConfigAvailable, onSuccess = {
                    featuresRepository.connectedDataSource?.let {
                        // When no data source is connected, the let block is skipped and the
                        // caller gets ChargerFeatureNotAvailable; the same holds in
                        // setGestureConfig.
                        it.getGestureConfiguration(memoryChargerDataSource.chargerId) { configResult ->
                            configResult.fold(
                                { onResult(failure(it.toPrivorioError())) },
                                { onResult(success(it)) }
                            )
                        }
                    } ?: onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
                }, onError = { onResult(failure(it)) })
            }

    /**
     * This turns the outcome of the GESTURE_CONFIG feature check into a PrivorioResult. Both the
     * getter and the setter go through it before they touch the connected data source.
     */
    override fun isGestureConfigFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(
            PrivorioChargerModel.Feature.GESTURE_CONFIG,
        ) {
            // onResult runs inside isFeatureAvailable's callback, so callers must not assume the
            // check has finished when this method returns.
            onResult(it.toPrivorioErrorResult())
        }
    }
}
