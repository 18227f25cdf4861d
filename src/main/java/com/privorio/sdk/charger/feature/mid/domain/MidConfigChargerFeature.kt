/*
 * Reads and writes a charger's MID settings through whichever data source the features repository
 * has connected, gating both operations on the MID_CONFIG feature check. Each public method runs
 * that check first, then hands its result to execute, with a success branch that calls the data
 * source and an error branch that passes the error to the caller as a failure. A successful write
 * also rebuilds the cached charger entity. When the connection is Bluetooth, it also schedules a
 * worker for the same charger id. Outcomes reach the caller only through the onResult callback,
 * never as a return value.
 */
package com.privorio.sdk.charger.feature.mid.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioChargeType
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioMidConfig
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * chargerDataSource serves as the local cache that a successful write reads and rewrites.
 * userDataSource is only passed on to BaseFeature.
 */
internal class MidConfigChargerFeature(private val featuresRepository: FeaturesRepository,
                                       private val memoryChargerDataSource: MemoryChargerDataSource,
                                       private val chargerDataSource: CacheChargerDataSource,
                                       userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), MidConfigFeature {

    /**
     * A data source error is converted with toPrivorioError. A successful response whose config is
     * null is also turned into an EmptyResponse failure, so a success result always carries a
     * non-null config. The charger id is read when the feature check's callback runs, not when
     * this method is called.
     */
    override fun getMidConfig(onResult: (result: PrivorioResult<PrivorioError, PrivorioMidConfig>) -> Unit) {
        // If connectedDataSource is null after the check passes, the call is skipped and onResult
        // receives an EmptyResponse failure.
        isMidConfigFeatureAvailable { featureAvailableResult ->
            execute(featureAvailableResult, onSuccess = {
                featuresRepository.connectedDataSource?.getMidConfig(memoryChargerDataSource.chargerId, { midConfigResult ->
                    midConfigResult.fold({ error ->
                        onResult(failure( error.toPrivorioError()))
                    }, { midConfig ->
                        onResult(midConfig?.let { success( it) } ?: failure( SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                    })
                }) ?: onResult(failure( SdkInternalDomainError.EmptyResponse.toPrivorioError()))
            }, onError = { privorioError -> onResult(failure(privorioError)) })
        }
    }

    /**
     * Wraps the generic feature check for MID_CONFIG and maps its result to a PrivorioError result.
     * Both the getter and the setter go through this check first.
     */
    override fun isMidConfigFeatureAvailable(onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(feature = PrivorioChargerModel.Feature.MID_CONFIG, onResult = { result ->
            onResult(result.toPrivorioErrorResult())
        })
    }

    override fun setMidConfig(midConfig: PrivorioMidConfig, onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // The id is captured once, before the asynchronous feature check. The write, the cache
        // update and the worker launch then all use the same charger, even if
        // memoryChargerDataSource.chargerId changes meanwhile.
        val chargerId = memoryChargerDataSource.chargerId
        isMidConfigFeatureAvailable { featureAvailableResult ->
            execute(featureAvailableResult, onSuccess = {
                featuresRepository.connectedDataSource?.setMidConfig(chargerId, midConfig, { result ->
                    result.fold({ error -> onResult(failure( error.toPrivorioError())) }, {
                        // The cache changes only after the data source reports success, so a
                        // failed write leaves the cached MID values as they were. The stored
                        // values come from the midConfig argument, not from anything returned by
                        // the data source.
                        updateMIDConfigCache(chargerId = chargerId, config = midConfig)
                        // connectedDataSource is read again at this point rather than reusing the
                        // instance the write went through. The worker is launched only when the
                        // current source is a BluetoothDataSource.
                        if (featuresRepository.connectedDataSource is BluetoothDataSource) {
                            WorkerManager.INSTANCE.launchSendMidConfigWorker(chargerId)
                        }
                        // Success is reported once the cache is saved and any worker launch has
                        // been requested. It does not wait for the worker itself.
                        onResult(success( Unit))
                    })
                }) ?: onResult(failure( SdkInternalDomainError.EmptyResponse.toPrivorioError()))
            }, onError = { privorioError -> onResult(failure(privorioError)) })
        }
    }

    // Rebuilds the cached charger with the new MID settings, keeping its other cached values.
    private fun updateMIDConfigCache(chargerId: Long, config: PrivorioMidConfig) {
        // currentEntity is null when nothing is cached for this id. Every non-MID field then falls
        // back to null or to the defaults below: empty strings, false, 0, 0.0f, 0L and the PRIVATE
        // charge type.
        val currentEntity = chargerDataSource.getCharger(chargerId)
        // Only the four MID fields come from config. For example, isEnabled true with a null
        // serialNumber is stored as midEnabled true and midSerialNumber "". The safety margin unit
        // is stored as its value rather than as the enum-like object.
        val chargerEntity = ChargerEntity(
            chargerId = chargerId,
            name =  currentEntity?.name,
            chargerGroupId = currentEntity?.chargerGroupId,
            countryCode = currentEntity?.countryCode,
            stateCode = currentEntity?.stateCode,
            partNumber = currentEntity?.partNumber ?: "",
            chargeType = currentEntity?.chargeType ?: PrivorioChargeType.PRIVATE,
            contractChargingAvailable = currentEntity?.contractChargingAvailable ?: false,
            currentPhase = currentEntity?.currentPhase,
            maxChargingCurrent = currentEntity?.maxChargingCurrent,
            maxAvailableCurrent = currentEntity?.maxAvailableCurrent,
            energyPrice = currentEntity?.energyPrice ?: 0.0f,
            energyPriceCurrency = currentEntity?.energyPriceCurrency,
            isMultiUserCharger =  currentEntity?.isMultiUserCharger ?: false,
            autoLockEnabled = currentEntity?.autoLockEnabled ?: false,
            autoLockTimeInSeconds =  currentEntity?.autoLockTimeInSeconds ?: 0,

            midEnabled =  config.isEnabled,
            midSerialNumber =  config.serialNumber ?: "",
            midSafetyMargin =  config.safetyMargin,
            midSafetyMarginUnit =  config.safetyMarginUnit.value,
            userProfileId = currentEntity?.userProfileId ?: 0L,
            userProfileName = currentEntity?.userProfileName ?: "",
            internetConnectionType = currentEntity?.internetConnectionType,
            wifiSignal = currentEntity?.wifiSignal ?: 0,
            firmwareVersion = currentEntity?.firmwareVersion ?: "",
            softwareVersion = currentEntity?.softwareVersion ?: "",
            currentVersion = currentEntity?.currentVersion ?: "",
            latestVersion = currentEntity?.latestVersion ?: "",
            updateAvailable = currentEntity?.updateAvailable ?: false,
            imageUrl = currentEntity?.imageUrl ?: "",
            plan = currentEntity?.plan,
            ocppEnabled = currentEntity?.ocppEnabled ?: false,
            ocppCentralSystem = currentEntity?.ocppCentralSystem ?: "",
            ocppChargerPoint = currentEntity?.ocppChargerPoint ?: "",
            ocppPassword = currentEntity?.ocppPassword ?: "",
            ocppTlsCertificate = currentEntity?.ocppTlsCertificate ?: "")
        // In setMidConfig this save runs before the worker launch and before onResult. As a
        // result, the cache already holds the new MID values by the time the caller is told of
        // success.
        chargerDataSource.saveCharger(chargerEntity)
    }
}
