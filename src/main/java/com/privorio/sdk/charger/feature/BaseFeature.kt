/*
 * Decides whether a charger feature may be used, and forwards every other FeaturesRepository
 * member to the wrapped repository. The check is a chain of callbacks: isFeatureAvailable may
 * reconnect first, checkPairAvailability may pair next, and checkFeatureConditions then tests
 * compatibility, admin rights, plan and network. Only one onResult call ends each run. Any step
 * can stop the chain with a failure. The charger state comes from memoryChargerDataSource: its id,
 * model, firmware version, plan, status and admin flag. The remaining helpers turn booleans and
 * results into PrivorioResult values for the calling features.
 */
package com.privorio.sdk.charger.feature

import com.privorio.sdk.PrivorioSdk
import com.privorio.sdk.charger.connector.ChargerConnectorManager
import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.charger.pairConnector.ChargerPairManager
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalApiError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerModel.Feature
import com.privorio.sdk.model.PrivorioChargerPlan
import com.privorio.wallboxutils.extensions.isNetworkAvailable
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.and
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.success

/**
 * Implements FeaturesRepository by delegating every call to featuresRepository, and adds the
 * feature-availability checks on top. The default managers are read from PrivorioSdk.instance, so
 * the SDK must be set up before this is built without them.
 */
internal open class BaseFeature @JvmOverloads constructor(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    private val userDataSource: CacheUserDataSource,
    private val chargerConnectorManager: ChargerConnectorManager =
        PrivorioSdk.getInstance().connectorManager,
    private val chargerPairManager: ChargerPairManager =
        PrivorioSdk.getInstance().pairManager
) : FeaturesRepository {
    override fun connect(
        userEmail: String?,
        chargerId: Long?,
        chargerModel: PrivorioChargerModel,
        onConnect: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onDisconnect: () -> Unit
    ) = featuresRepository.connect(userEmail, chargerId, chargerModel, onConnect, onDisconnect)

    override fun disconnect(macAddress: String?, chargerId: Long?) =
        featuresRepository.disconnect(macAddress, chargerId)

    override val bluetoothDataSource: BluetoothDataSource
        get() = featuresRepository.bluetoothDataSource

    override val cloudDataSource: CloudDataSource get() = featuresRepository.cloudDataSource
    override val connectedDataSource: FeatureDataSource
        get() = featuresRepository.connectedDataSource

    /**
     * checkPairAvailability reads this flag to decide whether it must pair before the feature
     * checks.
     */
    override val isPairedToCharger: Boolean get() = featuresRepository.isPairedToCharger

    override fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onStart: (() -> Unit)?,
        onSessionsSyncing: ((PrivorioResult<SdkInternalError, Int>) -> Unit),
        onPaired: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) =
        featuresRepository.pair(chargerId, chargerModel, onStart, onSessionsSyncing, onPaired)

    override fun pairFromWatch(
        chargerId: Long, chargerModel: PrivorioChargerModel,
        onPaired: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) =
        featuresRepository.pairFromWatch(chargerId, chargerModel, onPaired)

    override fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onSessionsSyncing: ((PrivorioResult<SdkInternalError, Int>) -> Unit),
        onPaired: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) = featuresRepository.pairPublicCharge(chargerId, chargerModel, onSessionsSyncing, onPaired)

    override fun setNotPaired() = featuresRepository.setNotPaired()

    override fun updatePairStatus(status: PairStatus) = featuresRepository.updatePairStatus(status)

    /**
     * Runs onSuccess only when preRequisites is a success. A failure's error goes to onError
     * unchanged. The default success(Unit) means a call with no prerequisites runs onSuccess at
     * once.
     */
    internal fun execute(
        preRequisites: PrivorioResult<PrivorioError, Unit> = success(Unit),
        onSuccess: () -> Unit,
        onError: (PrivorioError) -> Unit
    ) {
        preRequisites.fold(
            onError,
            { _ -> onSuccess() }
        )
    }

    /**
     * Entry point of the availability chain. The connection step runs first, then pairing, then
     * the feature conditions. The result always arrives through onResult, either straight away or
     * from a manager callback.
     */
    internal fun isFeatureAvailable(
        feature: Feature,
        checkConnection: Boolean = true,
        needPair: Boolean = true,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // Kept as a lambda so the same next step can run inline or later from the reconnect
        // callback.
        val nextFunction = { checkPairAvailability(feature, needPair, onResult) }

        // With checkConnection false, the connection state is not looked at and the chain goes
        // straight to the pair step. Otherwise the check uses the charger id held in
        // memoryChargerDataSource.
        if (checkConnection && !chargerConnectorManager.isChargerConnected(memoryChargerDataSource.chargerId)) {
            // A reconnect error ends the chain with that error, so the pairing and condition
            // checks never run.
            chargerConnectorManager.connectToLastDevice(
                {nextFunction.invoke() },
                { error ->
                    onResult(failure(error))
                }
            )
        } else {
            nextFunction.invoke()
        }
    }

    private fun checkPairAvailability(
        feature: Feature,
        needPair: Boolean = true,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // Final step, run after pairing either succeeded or was not needed.
        val nextFunction = { checkFeatureConditions(feature, onResult) }

        // With needPair false, or when already paired, pairing is skipped.
        if (needPair && !featuresRepository.isPairedToCharger) {
            // The two failure paths differ. A failed pairing result is always reported as
            // ChargerNotPaired, and its own error is dropped. An onError error is passed through
            // as it is.
            chargerPairManager.pairToLastDevice(
                onPairEntity = { either ->
                    either.fold(
                        { _ ->
                            onResult(failure(SdkInternalDomainError.ChargerNotPaired))
                        },
                        { _ -> nextFunction.invoke() }
                    )
                },
                onError = { error ->
                    onResult(failure(error))
                }
            )
        } else {
            nextFunction.invoke()
        }
    }

    internal fun isChargerAPulsar(): Boolean = memoryChargerDataSource.chargerModel.isChargerAPulsar()

    /**
     * Returns false when the cached charger cannot be found for the current id.
     */
    internal fun isMultiUserCharger(): Boolean =
        chargerDataSource.getCharger(memoryChargerDataSource.chargerId)?.isMultiUserCharger ?: false

    fun isOcppAvailable(onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        // Skips both reconnecting and pairing, so only the feature conditions run. That result is
        // then combined with the charger's OCPP enabled state through and.
        isFeatureAvailable(Feature.OCPP_CONFIG, checkConnection = false, needPair = false) { either ->
            onResult(either.and(isOcppEnabled().toPrivorioResult()))
        }
    }

    /**
     * For a Pulsar charger, the user id is returned only if the firmware supports
     * MULTI_USER_FOR_PAIRING over the connected source. Otherwise it is null. For every other
     * model, the cached user id is returned as it is.
     */
    internal fun getUserId(): Long? =
        if (isChargerAPulsar())
            if (memoryChargerDataSource.chargerModel.isCompatibleWith(
                    Feature.MULTI_USER_FOR_PAIRING,
                    memoryChargerDataSource.currentVersion,
                    source = connectedDataSource
                )
            ) userDataSource.userId
            else null
        else userDataSource.userId

    /**
     * Always returns a Failure. It keeps the result's own error when there is one, and falls back
     * to ChargerFeatureNotAvailable when the result holds no failure, for example a success.
     */
    internal fun <Success> getFoldLeft(
        result: PrivorioResult<SdkInternalError, Success>
    ): PrivorioResult.Failure<SdkInternalError> =
        result.foldFailure()?.let { failure(it) } ?: failure(SdkInternalDomainError.ChargerFeatureNotAvailable)

    internal fun getSuccess(condition: Boolean): PrivorioResult<SdkInternalError, Unit> =
        if (condition) success(Unit) else failure(SdkInternalDomainError.ChargerFeatureNotAvailable)

    /**
     * Maps three outcomes: an error is passed through, true becomes success(Unit), and false
     * becomes a failure carrying errorToThrow.
     */
    internal fun handleSuccessResponse(
        result: PrivorioResult<PrivorioError, Boolean>,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit,
        errorToThrow: PrivorioError
    ) = result.fold(
        { error -> onResult(failure(error)) },
        { it: Boolean ->
            when (it) {
                true -> onResult(success(Unit))
                else -> onResult(failure(errorToThrow))
            }
        }
    )

    private fun checkFeatureConditions(
        feature: Feature,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // The checks run in this order, and the first one that fails sets the error. For example,
        // a non-admin asking for a feature the firmware lacks gets ChargerFeatureNotAvailable, not
        // ChargerFeaturePermissionRequired.
        when {
            !isCompatibleWith(feature, connectedDataSource) ->
                onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable))
            !hasPermission(feature) ->
                onResult(failure(SdkInternalDomainError.ChargerFeaturePermissionRequired))
            !isPlanCompatible(feature) ->
                onResult(failure(SdkInternalDomainError.ChargerFeaturePlanRequired))
            // Internet is required only when the charger is connected through the cloud. Other
            // connection types pass this check without a network.
            chargerConnectorManager.isConnectedByCloud() && !PrivorioSdk.getInstance().app.isNetworkAvailable() ->
                onResult(failure(SdkInternalApiError.InternetConnectionNotAvailable))
            else -> onResult(success(Unit))
        }
    }

    /**
     * Only the listed features need an admin or super admin. Every other feature is allowed for
     * any user.
     */
    private fun hasPermission(feature: Feature): Boolean =
        when (feature) {
            Feature.SCHEDULES,
            Feature.MAX_CHARGING_CURRENT,
            Feature.SET_NAME,
            Feature.SET_COUNTRY,
            Feature.DYNAMIC_POWER_SHARING,
            Feature.OCPP_CONFIG,
            Feature.MID_CONFIG,
            Feature.ECO_SMART->
                memoryChargerDataSource.isAdminOrSuperAdmin
            else -> true
        }

    /**
     * A missing status or OCPP status counts as not enabled.
     */
    private fun isOcppEnabled(): Boolean = memoryChargerDataSource.status?.ocppStatus?.isEnabled() ?: false

    /**
     * Only three features depend on the plan. For those three, a null plan or a plan without the
     * matching feature returns false. Every other feature passes.
     */
    private fun isPlanCompatible(feature: Feature): Boolean {
        val chargerPlan = memoryChargerDataSource.plan
        return when (feature) {
            Feature.POWER_BOOST -> chargerPlan?.features?.contains(PrivorioChargerPlan.PrivorioPlanFeature.POWER_BOOST) ?: false
            Feature.MOBILE_CONNECTIVITY_CONFIG -> chargerPlan?.features?.contains(PrivorioChargerPlan.PrivorioPlanFeature.MOBILE_CONNECTIVITY) ?: false
            Feature.DYNAMIC_POWER_SHARING -> chargerPlan?.features?.contains(PrivorioChargerPlan.PrivorioPlanFeature.DYNAMIC_POWER_SHARING) ?: false
            else -> true
        }
    }

    /**
     * Checks the feature against the in-memory charger model and current firmware version, using
     * the given data source.
     */
    private fun isCompatibleWith(feature: Feature, source: FeatureDataSource) =
        memoryChargerDataSource.chargerModel.isCompatibleWith(feature, memoryChargerDataSource.currentVersion, memoryChargerDataSource.currentVersion, source)
}
