/*
 * Wraps each dynamic grid code request for the charger whose id is in memoryChargerDataSource in
 * the same pattern: check that the DYNAMIC_GRID_CODE feature is available, then send the call to
 * featuresRepository.connectedDataSource. Every result comes back through a callback after
 * toPrivorioErrorResult converts it. Read calls pass the converted result straight back. Writes of
 * the status and the regulation go through handleSuccessResponse instead. Disabling the grid code
 * also reads the power infusion state through PowerInfusionFeature and turns power infusion off if
 * it is on, so those two features are coupled only on the disable path.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.power_infusion.domain.PowerInfusionFeature
import com.privorio.sdk.charger.feature.status.domain.StatusChargerFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioDynamicGridCode
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

/**
 * Dynamic grid code operations for the charger whose id is held in memoryChargerDataSource.
 * Results arrive through callbacks, and data-source errors are mapped with toPrivorioErrorResult.
 */
internal class DynamicGridCodeChargerFeature(
    internal val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    internal val userDataSource: CacheUserDataSource,
    private val powerInfusionFeature: PowerInfusionFeature,
    internal val getStatusFeature: StatusChargerFeature,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    DynamicGridCodeFeature {

    /**
     * Forwards the status write result unchanged. Power infusion is not touched when enabling.
     */
    override fun enableDynamicGridCode(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        setDynamicGridCodeStatus(true) { result ->
            onResult(result)
        }
    }

    /**
     * Power infusion is checked only after the status write succeeds. A failed write returns at
     * once and leaves power infusion as it was.
     */
    override fun disableDynamicGridCode(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        setDynamicGridCodeStatus(false) { result ->
            result.fold(
                {
                    // Rewraps the error from the fold into a new failure result, since fold hands
                    // over the bare PrivorioError.
                    onResult(failure(it))
                },
                {
                    // Power infusion is switched off together with the dynamic grid code
                    checkPowerInfusionStatus { hasPowerInfusion ->
                        if (hasPowerInfusion) {
                            // Fire-and-forget: the callback of the power infusion write ignores
                            // its outcome. So the caller's result never reflects whether power
                            // infusion was actually switched off.
                            disablePowerInfusion()
                        }
                        // Reports the success of the status write whether power infusion was on or
                        // off. Example: with power infusion enabled, the caller still gets the
                        // same Success(Unit) it would get with it disabled.
                        onResult(result)
                    }
                }
            )
        }
    }

    /**
     * Every public operation in this class runs through this gate. An internal availability
     * failure is converted with toPrivorioError, and any success value is reduced to
     * Success(Unit).
     */
    override fun isDynamicGridCodeFeatureAvailable(
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isFeatureAvailable(PrivorioChargerModel.Feature.DYNAMIC_GRID_CODE) { result ->
            result.fold(
                {
                    onResult(PrivorioResult.Failure(it.toPrivorioError()))
                },
                {
                    onResult(PrivorioResult.Success(Unit))
                }
            )
        }
    }

    override fun getDynamicGridCodeStatus(
        onResult: (PrivorioResult<PrivorioError, PrivorioDynamicGridCodeStatus>) -> Unit
    ) {
        // execute receives the availability result, a block that queries the data source, and an
        // error block that forwards the availability failure to the caller.
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // When connectedDataSource is null, the safe call skips the request and this
                    // branch delivers no result. The same holds for every other data-source call
                    // here except setDynamicGridCodeFeature.
                    dataSource?.getDynamicGridCodeStatus(memoryChargerDataSource.chargerId) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun getDynamicGridCodeFeatures(
        registryId: Int,
        onResult: (PrivorioResult<PrivorioError, PrivorioDynamicGridCode>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // registryId is passed to the data source unchanged, next to the charger id
                    // read from memory at call time.
                    dataSource?.getDynamicGridCodeFeatures(
                        memoryChargerDataSource.chargerId,
                        registryId
                    ) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun getDynamicGridCodeRegulations(
        countryIsoCode: String,
        powerSource: String?,
        onResult: (PrivorioResult<PrivorioError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // Regulations are looked up by country ISO code and an optional power source
                    // (null is passed through).
                    dataSource?.getDynamicGridCodeRegulations(memoryChargerDataSource.chargerId, countryIsoCode, powerSource) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun setDynamicGridCodeRegulation(
        value: Int,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // Writes use isSetDynamicGridCodeAvailable, which applies the same availability check as
        // the read operations.
        isSetDynamicGridCodeAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    dataSource?.setDynamicGridCodeRegulation(
                        memoryChargerDataSource.chargerId,
                        value
                    ) { result ->
                        handleSuccessResponse(result.toPrivorioErrorResult(), onResult, SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun getDynamicGridCodeLogs(
        onResult: (PrivorioResult<PrivorioError, List<PrivorioDynamicGridCodeLog>>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // The log request is capped by maxNumberOfLogs, so at most a count of 9 is
                    // asked of the data source.
                    dataSource?.getDynamicGridCodeLogs(memoryChargerDataSource.chargerId, maxNumberOfLogs) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun getDynamicGridCodeLogDetail(
        logId: Int,
        onResult: (PrivorioResult<PrivorioError, PrivorioDynamicGridCodeLogDetail>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // logId is passed through as given, with no range check here.
                    dataSource?.getDynamicGridCodeLogDetail(
                        memoryChargerDataSource.chargerId,
                        logId
                    ) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun getDynamicGridCodeAlerts(
        onResult: (PrivorioResult<PrivorioError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // Alerts reuse the log limit, so the data source is asked for 9 alerts as
                    // well.
                    dataSource?.getDynamicGridCodeAlerts(
                        memoryChargerDataSource.chargerId,
                        maxNumberOfLogs
                    ) { result ->
                        onResult(result.toPrivorioErrorResult())
                    }
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    override fun setDynamicGridCodeFeature(
        registryId: Int,
        feature: PrivorioDynamicGridCodeFeatureSet,
        onResult: (PrivorioResult<PrivorioError, PrivorioDynamicGridCodeFeatureResult>) -> Unit
    ) {
        isSetDynamicGridCodeAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    // The cached user from userDataSource goes along with the feature set. It is
                    // read at the moment of the call, after availability has been confirmed.
                    dataSource?.setDynamicGridCodeFeatures(
                        memoryChargerDataSource.chargerId,
                        registryId,
                        feature,
                        userDataSource.user,
                        { result ->
                            onResult(result.toPrivorioErrorResult())
                        }
                    ) ?: onResult(PrivorioResult.Failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                },
                { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }

    /**
     * Reduces the power infusion read to a single flag for the disable path.
     */
    private fun checkPowerInfusionStatus(function: (Boolean) -> Unit) {
        powerInfusionFeature.getPowerInfusion { result ->
            result.fold(
                {
                    // A failed read counts as "not enabled", so no disable attempt follows when
                    // the state cannot be read.
                    function.invoke(false)
                },
                {
                    function.invoke(it.powerInfusionEnabled)
                }
            )
        }
    }

    /**
     * Shared by enable and disable; isEnable is the only difference between them. Both outcomes
     * reach the caller through function, whether the availability check fails or the data-source
     * write completes.
     */
    private fun setDynamicGridCodeStatus(
        isEnable: Boolean,
        function: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isSetDynamicGridCodeAvailable { availabilityResult ->
            execute(
                availabilityResult,
                {
                    val dataSource = featuresRepository.connectedDataSource
                    dataSource?.setDynamicGridCodeStatus(
                        memoryChargerDataSource.chargerId,
                        isEnable
                    ) { result ->
                        handleSuccessResponse(result.toPrivorioErrorResult(), function, SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError())
                    }
                },
                { error ->
                    function(PrivorioResult.Failure(error))
                }
            )
        }
    }

    /**
     * Passes the availability result through unchanged. Writes therefore currently gate on exactly
     * the same check as reads.
     */
    private fun isSetDynamicGridCodeAvailable(
        function: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isDynamicGridCodeFeatureAvailable { availabilityResult ->
            function(availabilityResult)
        }
    }

    /**
     * Sends false as the first and third arguments of PrivorioPowerInfusion, with
     * defaultInstallationMaxCurrent (0) as the second.
     */
    private fun disablePowerInfusion() {
        powerInfusionFeature.setPowerInfusion(
            PrivorioPowerInfusion(
                false,
                defaultInstallationMaxCurrent,
                false
            )
        ) { _ ->
            // NO-OP: Disable the power infusion
        }
    }

    companion object {
        /**
         * Used only as the second argument when disabling power infusion.
         */
        private const val defaultInstallationMaxCurrent = 0
        /**
         * Shared limit of 9 for both the log and the alert requests.
         */
        private const val maxNumberOfLogs = 9
    }
}
