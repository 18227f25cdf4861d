/*
 * Locks and unlocks the connected charger, and decides beforehand whether locking is currently
 * allowed. The availability check combines the LOCK feature result with the negated OCPP result,
 * then consults the AUTO_LOCK feature, the charger model and its live state. For multi-user
 * chargers it also reads the auto-lock setting from the connected data source. Both lock and
 * unlock go through setLockStatus, which reruns the whole availability check on every call before
 * sending the new status. All outcomes are delivered through callbacks.
 */
package com.privorio.sdk.charger.feature.lock.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.not
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerState
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.and
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.success

/**
 * Charger feature that provides the ability to lock/unlock the charger for usage.
 */
internal class LockChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    LockFeature {

    /**
     * Sends the lock state only after isLockFeatureAvailable reports back. Its result is handed to
     * execute, which chooses between the send path and the error path.
     */
    private fun setLockStatus(
        locked: Boolean,
        userId: Long?,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isLockFeatureAvailable {
            execute(
                it,
                onSuccess = {
                    val dataSource = featuresRepository.connectedDataSource
                    if (dataSource == null) {
                        // The connected data source is read at call time and may have gone away
                        // since the availability check. A null source gives ChargerLockUnlock, not
                        // ChargerFeatureNotAvailable.
                        onResult(SdkInternalDomainError.ChargerLockUnlock.toPrivorioError().failure())
                    } else {
                        // The target charger is whichever id memoryChargerDataSource holds when
                        // the call is made. userId may be null.
                        dataSource.setLockStatus(
                            id = memoryChargerDataSource.chargerId,
                            locked = locked,
                            userId = userId
                        ) {
                            // ChargerLockUnlock is passed as the error for handleSuccessResponse
                            // to use for this response.
                            handleSuccessResponse(
                                result = it.toPrivorioErrorResult(),
                                onResult = onResult,
                                errorToThrow = SdkInternalDomainError.ChargerLockUnlock.toPrivorioError()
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

    override fun isLockFeatureAvailable(
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isFeatureAvailable(
            feature = PrivorioChargerModel.Feature.LOCK
        ) { lockResult ->
            isOcppAvailable {
                // The combined result succeeds only when the LOCK check succeeds and the negated
                // OCPP check also succeeds.
                val lockFeatureResult = lockResult.and(it.not())
                if (lockFeatureResult.isFailure) {
                    // The failing side of the combined result is extracted and returned to the
                    // caller, so no auto-lock check runs.
                    onResult(getFoldLeft(lockFeatureResult).toPrivorioErrorResult())
                } else {
                    // Lock bundle check is satisfied, now we need to continue with the
                    // Auto-Lock bundle.
                    isFeatureAvailable(
                        feature = PrivorioChargerModel.Feature.AUTO_LOCK
                    ) { autoLockResult ->
                        if (autoLockResult.foldFailure() != null && isChargerAPulsar() && isMultiUserCharger() &&
                            memoryChargerDataSource.status?.state == PrivorioChargerState.CHARGING
                        ) {
                            // This only blocks a multi-user Pulsar when AUTO_LOCK is unavailable
                            // and the state is CHARGING. A null status has no CHARGING state, so
                            // it falls through to the checks below.
                            onResult(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError().failure())
                        } else {
                            // On multi-user chargers the lock is only reported as available
                            // when the auto-lock is enabled.
                            if (isMultiUserCharger()) {
                                // If there is no connected data source, the lock is reported as
                                // unavailable.
                                val dataSource = featuresRepository.connectedDataSource
                                if (dataSource == null) {
                                    // ChargerFeatureNotAvailable is reported here, unlike the
                                    // ChargerLockUnlock error used on the send path.
                                    onResult(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError().failure())
                                } else {
                                    // A failed read forwards its own converted error. A null
                                    // auto-lock setting counts as disabled, so getSuccess receives
                                    // false.
                                    dataSource.getAutoLock(memoryChargerDataSource.chargerId) {
                                        it.fold(
                                            onFailure = { error ->
                                                onResult(error.toPrivorioError().failure())
                                            },
                                            onSuccess = { lock ->
                                                onResult(getSuccess(lock?.isEnabled ?: false)
                                                    .toPrivorioErrorResult())
                                            }
                                        )
                                    }
                                }
                            } else {
                                // Single-user chargers reach here once the LOCK and OCPP checks
                                // pass, with no further lookup.
                                onResult(Unit.success())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun lock(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // Uses the current user id from getUserId, exactly as unlock does. Only the boolean
        // differs.
        setLockStatus(true, getUserId(), onResult)
    }

    override fun unlock(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // Goes through the same availability check as lock, so unlocking is refused whenever
        // locking would be.
        setLockStatus(false, getUserId(), onResult)
    }
}
