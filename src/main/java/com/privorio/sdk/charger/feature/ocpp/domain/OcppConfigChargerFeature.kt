/*
 * Reads and writes a charger's OCPP settings through the connected data source held by the
 * features repository, behind an availability check. Both getOcppConfig and setOcppConfig first
 * call isOcppConfigFeatureAvailable, which asks the base class whether the OCPP_CONFIG feature is
 * enabled and then checks the in-memory charger status for OCPP support. That result goes to
 * execute together with a block that calls the data source and a block that reports the
 * PrivorioError. A successful write rewrites the cached charger entity with the new settings and,
 * for a Bluetooth source, launches a worker to send the config. Callers get every outcome through
 * callbacks.
 */
package com.privorio.sdk.charger.feature.ocpp.domain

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
import com.privorio.sdk.model.PrivorioOcppConfig
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class OcppConfigChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource
), OcppConfigFeature {

    /**
     * False when the in-memory status or its ocppStatus is null; otherwise whatever isSupported()
     * reports. It is re-read on every access, so it reflects the status at the moment the
     * availability callback runs.
     */
    private val isSupported: Boolean
        get() = memoryChargerDataSource.status?.ocppStatus?.isSupported() ?: false

    // Stores a copy of the cached charger with the new OCPP settings applied
    private fun updateOcppConfigCache(chargerId: Long, ocppConfig: PrivorioOcppConfig) {
        // May be null when nothing is cached for this id; every copied field then falls back to a
        // default (empty string, 0, false, PRIVATE charge type), so an entity is still saved.
        val chargerEntity = chargerDataSource.getCharger(chargerId)
        // Fields are copied one by one. A field added to ChargerEntity must be added here too, or
        // the cached value is replaced by its default each time OCPP settings are saved.
        val newChargerEntity = ChargerEntity(
            chargerId = chargerId,
            name = chargerEntity?.name,
            chargerGroupId = chargerEntity?.chargerGroupId,
            countryCode = chargerEntity?.countryCode,
            stateCode = chargerEntity?.stateCode,
            partNumber = chargerEntity?.partNumber ?: "",
            chargeType = chargerEntity?.chargeType ?: PrivorioChargeType.PRIVATE,
            contractChargingAvailable = chargerEntity?.contractChargingAvailable == true,
            currentPhase = chargerEntity?.currentPhase,
            maxChargingCurrent = chargerEntity?.maxChargingCurrent,
            maxAvailableCurrent = chargerEntity?.maxAvailableCurrent,
            energyPrice = chargerEntity?.energyPrice ?: 0f,
            energyPriceCurrency = chargerEntity?.energyPriceCurrency,
            isMultiUserCharger = chargerEntity?.isMultiUserCharger ?: false,
            autoLockEnabled = chargerEntity?.autoLockEnabled == true,
            autoLockTimeInSeconds = chargerEntity?.autoLockTimeInSeconds ?: 0,
            midEnabled = chargerEntity?.midEnabled == true,
            midSerialNumber = chargerEntity?.midSerialNumber ?: "",
            midSafetyMargin = chargerEntity?.midSafetyMargin ?: 0,
            midSafetyMarginUnit = chargerEntity?.midSafetyMarginUnit ?: 0,
            userProfileId = chargerEntity?.userProfileId ?: 0,
            userProfileName = chargerEntity?.userProfileName ?: "",
            internetConnectionType = chargerEntity?.internetConnectionType,
            wifiSignal = chargerEntity?.wifiSignal ?: 0,
            firmwareVersion = chargerEntity?.firmwareVersion ?: "",
            softwareVersion = chargerEntity?.softwareVersion ?: "",
            currentVersion = chargerEntity?.currentVersion ?: "",
            latestVersion = chargerEntity?.latestVersion ?: "",
            updateAvailable = chargerEntity?.updateAvailable ?: false,
            imageUrl = chargerEntity?.imageUrl ?: "",
            plan = chargerEntity?.plan,
            ocppEnabled = ocppConfig.enabled,
            ocppCentralSystem = ocppConfig.centralSystemUrl,
            ocppChargerPoint = ocppConfig.chargerPointId,
            ocppPassword = ocppConfig.password,
            ""
        )
        // Saves the rebuilt entity under the same chargerId that was read, with only the four OCPP
        // fields taken from the new config.
        chargerDataSource.saveCharger(newChargerEntity)
    }

    override fun getOcppConfig(onResult: (PrivorioResult<PrivorioError, PrivorioOcppConfig?>) -> Unit) {
        isOcppConfigFeatureAvailable { isOcppConfigAvailableResult ->
            execute(isOcppConfigAvailableResult, {
                // The charger id is read from memory when the data-source call is made, after the
                // availability check has completed.
                featuresRepository.connectedDataSource?.getOcppConfig(memoryChargerDataSource.chargerId) {
                    it.fold(
                        {
                            // Data-source errors are converted to PrivorioError before they reach
                            // the caller.
                            onResult(failure(it.toPrivorioError()))
                        },
                        {
                            // A successful call that returns a null config is reported as an
                            // EmptyResponse failure, so callers receive a config only inside a
                            // success.
                            onResult(it?.let { success(it) }
                                ?: failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                        }
                    )
                }
            }, { poError ->
                onResult(failure(poError))
            })
        }
    }

    override fun isOcppConfigFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // Two levels of gating: a failed feature lookup passes its left value through unchanged,
        // while a passing lookup is still decided by isSupported through getSuccess.
        isFeatureAvailable(PrivorioChargerModel.Feature.OCPP_CONFIG) {
            when (it) {
                is PrivorioResult.Failure -> onResult(
                    getFoldLeft(it).toPrivorioErrorResult()
                )

                is PrivorioResult.Success -> onResult(
                    getSuccess(isSupported).toPrivorioErrorResult()
                )
            }
        }
    }

    /**
     * The progress callback is forwarded unchanged to the data source; this class never calls it
     * itself.
     */
    override fun setOcppConfig(
        ocppConfig: PrivorioOcppConfig,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit,
        onCertificateUploadProgress: (Int) -> Unit
    ) {
        // Captured before the asynchronous availability check, so the write, the cache update and
        // the worker all use the id current at call time.
        val chargerId = memoryChargerDataSource.chargerId
        isOcppConfigFeatureAvailable { isOcppConfigAvailableResult ->
            execute(isOcppConfigAvailableResult, {
                featuresRepository.connectedDataSource?.setOcppConfig(
                    chargerId, ocppConfig,
                    {
                        it.fold(
                            {
                                onResult(failure(it.toPrivorioError()))
                            },
                            {
                                // The cache is updated only after the data source confirms the
                                // write, and before onResult, so a caller reacting to success
                                // already sees the new settings in the cache.
                                updateOcppConfigCache(chargerId, ocppConfig)
                                (featuresRepository.connectedDataSource as? BluetoothDataSource)?.let {
                                    // Runs only when the connected source is a
                                    // BluetoothDataSource; for any other source no worker is
                                    // launched.
                                    WorkerManager.INSTANCE.launchSendOcppConfigWorker(chargerId)
                                }
                                onResult(success(Unit))
                            }
                        )
                    },
                    onCertificateUploadProgress
                )
            }, { poError ->
                onResult(failure(poError))
            })
        }
    }
}
