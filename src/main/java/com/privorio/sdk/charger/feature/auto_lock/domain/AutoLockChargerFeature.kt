/*
 * Reads and writes a charger's auto-lock settings, but only after a combined availability check.
 * The check passes only when the AUTO_LOCK model feature check succeeds, the negated OCPP check
 * succeeds, and the cached charger has public charging turned off. getAutoLock and setAutoLock
 * both run this check and give its result to execute, which picks their success or error branch. A
 * successful write also rewrites the cached charger entity and, over Bluetooth, launches a worker
 * for that charger.
 */
package com.privorio.sdk.charger.feature.auto_lock.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity
import com.privorio.sdk.internal.cache.data.entity.isPublicChargeEnabled
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.not
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioAutoLock
import com.privorio.sdk.model.PrivorioChargeType
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.and
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * Uses BaseFeature for the model-feature and OCPP checks and for execute; the charger id always
 * comes from memoryChargerDataSource.
 */
internal class AutoLockChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource
), AutoLockFeature {

    /**
     * Chains three results with and, so the first failure among model feature, OCPP and public
     * charging is the one reported, converted to a PrivorioError.
     */
    override fun isAutoLockFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(PrivorioChargerModel.Feature.AUTO_LOCK) {
            // This callback is entered only after the model feature check returns; the
            // public-charging check then runs synchronously against the cache.
            isOcppAvailable { ocppNotAvailable ->
                onResult(
                    it.and(ocppNotAvailable.not())
                        .and(isPublicChargeWithQRNotEnabled())
                        .toPrivorioErrorResult()
                )
            }
        }
    }

    /**
     * Asks the connected data source for the settings only when the availability check passed;
     * otherwise execute routes its error to onResult.
     */
    override fun getAutoLock(onResult: (PrivorioResult<PrivorioError, PrivorioAutoLock>) -> Unit) {
        isAutoLockFeatureAvailable {
            execute(
                it,
                onSuccess = {
                    featuresRepository.connectedDataSource?.apply {
                        // The charger id is read from memory when the availability callback fires,
                        // not when getAutoLock is called.
                        getAutoLock(memoryChargerDataSource.chargerId) { result ->
                            result.fold(
                                {
                                    // A data source error is converted to a PrivorioError before
                                    // being reported.
                                    onResult(it.toPrivorioError().failure())
                                },
                                {
                                    // A successful but null answer is reported as
                                    // ChargerFeatureNotAvailable rather than as success.
                                    onResult(
                                        it?.success()
                                            ?: SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError().failure()
                                    )
                                }
                            )
                        }
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }

    /**
     * On success the order is to update the cache, possibly start the Bluetooth worker, then
     * report success.
     */
    override fun setAutoLock(
        autoLock: PrivorioAutoLock,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // Captured before the asynchronous check, so the write, cache update and worker all use
        // the id current at call time.
        val chargerId = memoryChargerDataSource.chargerId
        isAutoLockFeatureAvailable {
            execute(
                it,
                onSuccess = {
                    featuresRepository.connectedDataSource?.apply {
                        // The cache is left untouched when this write fails.
                        setAutoLock(chargerId, autoLock) { result ->
                            result.fold(
                                {
                                    onResult(it.toPrivorioError().failure())
                                },
                                {
                                    // Runs before onResult, so a caller reading the cache after
                                    // success sees the new settings.
                                    updateAutoLockCache(chargerId, autoLock)
                                    // Checks the repository's current data source type at callback
                                    // time, not the instance the write went through.
                                    if (featuresRepository.connectedDataSource is BluetoothDataSource) {
                                        // Launched only for Bluetooth connections; other data
                                        // source types just update the cache.
                                        WorkerManager.INSTANCE.launchSendAutoLockWorker(chargerId)
                                    }
                                    onResult(PrivorioResult.Success(Unit))
                                }
                            )
                        }
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }

    /**
     * Succeeds only when the cached charger exists and has public charging disabled.
     */
    private fun isPublicChargeWithQRNotEnabled(): PrivorioResult<SdkInternalError, Unit> {
        val charger = chargerDataSource.getCharger(memoryChargerDataSource.chargerId)
        // A missing cached charger fails the check, the same as public charging being enabled.
        return if (charger != null && !charger.isPublicChargeEnabled()) {
            Unit.success()
        } else {
            SdkInternalDomainError.ChargerFeatureNotAvailable.failure()
        }
    }

    /**
     * Stores the new auto-lock settings in the cached charger, keeping its other values.
     */
    private fun updateAutoLockCache(chargerId: Long, autoLock: PrivorioAutoLock) =
        with(autoLock) {
            // May be null, in which case every other field falls back to the default written
            // below.
            val charger = chargerDataSource.getCharger(chargerId)
            // Only the auto-lock fields come from autoLock; for example, isEnabled false with
            // timeInSeconds 30 stores enabled false and a time of 0. The other fields copy the
            // cached charger or take a fixed default, such as PRIVATE charge type or empty
            // strings.
            val chargerEntity = ChargerEntity(
                chargerId = chargerId,
                name = charger?.name,
                chargerGroupId = charger?.chargerGroupId,
                countryCode = charger?.countryCode,
                stateCode = charger?.stateCode,
                partNumber = charger?.partNumber ?: "",
                chargeType = charger?.chargeType ?: PrivorioChargeType.PRIVATE,
                contractChargingAvailable = charger?.contractChargingAvailable == true,
                currentPhase = charger?.currentPhase,
                maxChargingCurrent = charger?.maxChargingCurrent,
                maxAvailableCurrent = charger?.maxAvailableCurrent,
                energyPrice = charger?.energyPrice ?: 0.0f,
                energyPriceCurrency = charger?.energyPriceCurrency,
                isMultiUserCharger = charger?.isMultiUserCharger == true,
                autoLockEnabled = isEnabled,
                autoLockTimeInSeconds = if (isEnabled) timeInSeconds else 0,
                midEnabled = charger?.midEnabled == true,
                midSerialNumber = charger?.midSerialNumber ?: "",
                midSafetyMargin = charger?.midSafetyMargin ?: 0,
                midSafetyMarginUnit = charger?.midSafetyMarginUnit ?: 0,
                userProfileId = charger?.userProfileId ?: 0L,
                userProfileName = charger?.userProfileName ?: "",
                internetConnectionType = charger?.internetConnectionType,
                wifiSignal = charger?.wifiSignal ?: -0,
                firmwareVersion = charger?.firmwareVersion ?: "",
                softwareVersion = charger?.softwareVersion ?: "",
                currentVersion = charger?.currentVersion ?: "",
                latestVersion = charger?.latestVersion ?: "",
                updateAvailable = charger?.updateAvailable == true,
                imageUrl = charger?.imageUrl ?: "",
                plan = charger?.plan,
                ocppEnabled = charger?.ocppEnabled == true,
                ocppCentralSystem = charger?.ocppCentralSystem ?: "",
                ocppChargerPoint = charger?.ocppChargerPoint ?: "",
                ocppPassword = charger?.ocppPassword ?: "",
                ocppTlsCertificate = charger?.ocppTlsCertificate ?: ""
            )
            // Saves the rebuilt entity under chargerId, so an absent cached charger yields a new
            // entry holding mostly defaults.
            chargerDataSource.saveCharger(chargerEntity)
        }
}
