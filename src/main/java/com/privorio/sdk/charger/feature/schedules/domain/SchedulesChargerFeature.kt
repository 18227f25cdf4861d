/*
 * Manages charging schedules on the current charger through callbacks. It lists, adds, updates and
 * deletes them, and a feature availability check runs before each of these operations. Every
 * public operation first runs that check, then passes the charger id held in
 * memoryChargerDataSource to connectedDataSource and maps the returned result into a
 * PrivorioResult for the caller. Availability comes from the SCHEDULES feature check, followed by
 * whether the cached charger has neither QR public charging nor contract charging switched on.
 * Adding a schedule also lists the existing schedules to find a free slot id, so the availability
 * check runs twice on that path.
 */
package com.privorio.sdk.charger.feature.schedules.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.isPublicChargeEnabled
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioSchedule
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldSuccess
import com.privorio.wallboxutils.model.success

internal class SchedulesChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), SchedulesFeature {

    /**
     * Checks availability and that the schedule is enabled, then picks a free slot id and sends a
     * copy of the schedule carrying that id, so any id the caller set is replaced. A failure in
     * the check or in the id lookup reaches onResult as a failure.
     */
    override fun addSchedule(
        schedule: PrivorioSchedule,
        onResult: (PrivorioResult<PrivorioError, PrivorioSchedule>) -> Unit
    ) {
        with(featuresRepository) {
            isAddOrUpdateScheduleAvailable(schedule) {
                // Availability arrives as an SdkInternalError result, so it is converted to a
                // PrivorioError result before being passed to execute.
                execute(it.toPrivorioErrorResult(),
                    {
                        // The slot id is looked up only after availability has passed, which keeps
                        // a rejected schedule from triggering a remote listing.
                        getScheduleIdForNewSchedule { result ->
                            result.fold(
                                { privorioError -> onResult(failure(privorioError)) },
                                { scheduleId ->
                                    connectedDataSource?.addSchedule(
                                        memoryChargerDataSource.chargerId,
                                        schedule.copy(id = scheduleId),
                                        { remoteResult ->
                                            onResult(remoteResult.toPrivorioErrorResult())
                                        }
                                    )
                                }
                            )
                        }
                    },
                    { privorioError ->
                        onResult(PrivorioResult.Failure(privorioError))
                    }
                )
            }
        }
    }

    /**
     * Uses only the general feature check, so a disabled schedule can be deleted, unlike in
     * addSchedule and updateSchedule. The schedule is passed unchanged, and the remote result is
     * converted to a PrivorioError result.
     */
    override fun deleteSchedule(
        schedule: PrivorioSchedule,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        with(featuresRepository) {
            isSchedulesFeatureAvailable { result ->
                execute(result,
                    {
                        connectedDataSource?.deleteSchedule(memoryChargerDataSource.chargerId,
                            schedule,
                            {
                                onResult(it.toPrivorioErrorResult())
                            }
                        )

                    },
                    { error -> onResult(failure(error)) }
                )
            }
        }
    }

    /**
     * Returns only enabled schedules. For example, a remote list holding one enabled and one
     * disabled schedule comes back with a single entry.
     */
    override fun getSchedules(onResult: (PrivorioResult<PrivorioError, List<PrivorioSchedule>>) -> Unit) {
        with(featuresRepository) {
            isSchedulesFeatureAvailable { availability ->
                execute(availability,
                    {
                        connectedDataSource?.getSchedules(memoryChargerDataSource.chargerId) { result ->
                            result.fold(
                                { error -> onResult(failure(error.toPrivorioError())) }, { list ->
                                    onResult(success(list.filter { it.isEnabled }))
                                }
                            )
                        }
                    },
                    { error -> onResult(failure(error)) }
                )
            }
        }
    }

    /**
     * Public form of the availability check that converts the internal error type to PrivorioError
     * and passes the success value through as it is.
     */
    override fun isSchedulesFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        getSchedulesFeatureAvailable {
            it.fold(
                { error -> onResult(failure(error.toPrivorioError())) }, { result -> onResult(success(result)) }
            )
        }
    }

    /**
     * Unlike addSchedule, the schedule keeps its own id. It must be enabled, or the call fails
     * with ChargerInvalidSchedule.
     */
    override fun updateSchedule(
        schedule: PrivorioSchedule, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        with(featuresRepository) {
            isAddOrUpdateScheduleAvailable(schedule) { availability ->
                execute(availability.toPrivorioErrorResult(),
                    {
                        connectedDataSource?.updateSchedule(
                            memoryChargerDataSource.chargerId,
                            schedule,
                            {
                                onResult(it.toPrivorioErrorResult())
                            }
                        )
                    },
                    { error -> onResult(failure(error)) }
                )
            }
        }
    }

    // Picks the lowest slot id from 0..3 that no existing schedule uses.
    private fun getScheduleIdForNewSchedule(function: (PrivorioResult<PrivorioError, Int>) -> Unit) {
        // The ids come from getSchedules, which keeps only enabled schedules, so a slot held by a
        // disabled schedule counts as free. If the listing fails, its error is passed on. For
        // example, with enabled ids [0, 2] the result is 1.
        // With [0, 1, 2, 3] the result is a ChargerInvalidSchedule failure.
        getSchedules {
            if (it.isFailure) {
                // The fold here only forwards the error, and its success branch is empty because
                // this path is already known to be a failure.
                it.fold({ error -> function(failure(error)) }, { })
                // Returning ends the id search, so the callback receives exactly one result on
                // this path.
                return@getSchedules
            }
            // If foldSuccess gives null, ids is null and every slot counts as free, so the result
            // is 0.
            function(
                success(it.foldSuccess()?.map { schedule -> schedule.id }.let { ids ->
                    listOf(0, 1, 2, 3).find { idForNewSchedule ->
                        ids?.let { !ids.contains(idForNewSchedule) } ?: true

                    }
                } ?: return@getSchedules function(
                    failure(SdkInternalDomainError.ChargerInvalidSchedule.toPrivorioError())
                )
                )
            )
        }
    }

    /**
     * A failed feature check passes through via getFoldLeft. On success, getSuccess receives true
     * only when the cached charger has neither QR public charging nor contract charging on.
     */
    private fun getSchedulesFeatureAvailable(onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        isFeatureAvailable(PrivorioChargerModel.Feature.SCHEDULES) { availableResult ->
            onResult(
                if (availableResult.isFailure) getFoldLeft(availableResult)
                else getSuccess(!isPublicChargeWithQREnabled() && !isContractChargingAvailable())
            )
        }
    }

    /**
     * Rejects disabled schedules with ChargerInvalidSchedule, but only after the feature check
     * succeeds, so a feature failure takes precedence over the schedule's own state.
     */
    private fun isAddOrUpdateScheduleAvailable(
        schedule: PrivorioSchedule,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        getSchedulesFeatureAvailable {
            onResult(
                if (it.isFailure) getFoldLeft(it)
                else if (schedule.isEnabled) success(Unit)
                else failure(SdkInternalDomainError.ChargerInvalidSchedule)
            )
        }
    }

    /**
     * A charger missing from the cache, or one with a null flag, counts as having no contract
     * charging.
     */
    private fun isContractChargingAvailable(): Boolean {
        return chargerDataSource.getCharger(memoryChargerDataSource.chargerId)
            ?.contractChargingAvailable ?: false
    }

    private fun isPublicChargeWithQREnabled(): Boolean {
        val charger = chargerDataSource.getCharger(memoryChargerDataSource.chargerId)
        // Comparing with true maps a missing charger to false.
        return charger?.isPublicChargeEnabled() == true
    }

}
