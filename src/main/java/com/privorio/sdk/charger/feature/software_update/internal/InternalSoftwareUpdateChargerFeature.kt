/*
 * Runs a charger software update and reports its progress through callbacks. updateSoftware first
 * calls isUpdateViaInternalFeatureAvailable. That call uses BaseFeature's isFeatureAvailable, then
 * checks either the Bluetooth source for a pending update or the cloud status for an online
 * charger. If both pass, execute sends the update request through connectedDataSource. Once the
 * charger accepts it, onSoftwareStart fires and launchGetUpdateSoftwareProgress relays progress.
 * The charger id comes from the shared memoryChargerDataSource, and internal errors are mapped to
 * PrivorioError before they reach callers.
 */
package com.privorio.sdk.charger.feature.software_update.internal

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class InternalSoftwareUpdateChargerFeature internal constructor(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    InternalSoftwareUpdateFeature {

    companion object {
        /**
         * Progress value treated as completion; any other value, including null, counts as still
         * in progress.
         */
        private const val UPDATE_SOFTWARE_PROGRESS_LIMIT = 100
    }

    /**
     * Asks the cloud for status with the charger id and maximum available current. It succeeds
     * only when a non-null status reports online; a null status or an offline one yields
     * ChargerSoftwareUpdateOffline.
     */
    private fun isChargerOnline(onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        featuresRepository.cloudDataSource?.getStatus(
            memoryChargerDataSource.chargerId,
            memoryChargerDataSource.maxAvailableCurrent,
            { result ->
                result.fold({ error ->
                    onResult(failure(error))
                }, { status ->
                    if (status?.isOnline() == true) {
                        onResult(success(Unit))
                    } else {
                        onResult(failure(SdkInternalDomainError.ChargerSoftwareUpdateOffline))
                    }
                })
            }
        )
    }

    private fun launchGetUpdateSoftwareProgress(
        onSoftwareProgressUpdate: (Int) -> Unit,
        onSoftwareUpdated: () -> Unit,
        onFailure: (error: SdkInternalError) -> Unit
    ) {
        // Each progress reply is classified: 42 goes to onSoftwareProgressUpdate(42), null goes
        // out as 0, and exactly 100 ends the update.
        featuresRepository.connectedDataSource?.getUpdateSoftwareProgress(
            memoryChargerDataSource.chargerId,
            { result ->
                result.fold({ error ->
                    onFailure(error)
                }, { updateSoftwareProgress ->
                    if (updateSoftwareProgress == null || updateSoftwareProgress != UPDATE_SOFTWARE_PROGRESS_LIMIT) {
                        onSoftwareProgressUpdate(updateSoftwareProgress ?: 0)
                    } else {
                        // updateSoftwareProgress == UPDATE_SOFTWARE_PROGRESS_LIMIT
                        onSoftwareUpdated()
                        // Runs after onSoftwareUpdated, so the caller hears of completion before
                        // the repository's pairing state is reset.
                        featuresRepository.setNotPaired()
                    }
                })
            }
        )

    }

    /**
     * Checks the SOFTWARE_UPDATE feature with needPair = false, then runs a check that depends on
     * how the charger is connected. Errors from each stage are converted with toPrivorioError.
     */
    override fun isUpdateViaInternalFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(
            PrivorioChargerModel.Feature.SOFTWARE_UPDATE,
            needPair = false,
            onResult = { result ->
                result.fold({ error ->
                    onResult(failure(error.toPrivorioError()))
                }, {
                    // The runtime type of connectedDataSource picks the check: Bluetooth asks the
                    // charger whether an update exists, any other source asks whether the charger
                    // is online.
                    if (featuresRepository.connectedDataSource is BluetoothDataSource) {
                        featuresRepository.bluetoothDataSource?.hasSoftwareUpdate(
                            memoryChargerDataSource.chargerId,
                            { hasSoftwareUpdateReply ->
                                hasSoftwareUpdateReply.fold({ error ->
                                    onResult(failure(error.toPrivorioError()))
                                }, { hasSoftwareUpdate ->
                                    if (hasSoftwareUpdate) {
                                        onResult(success(Unit))
                                    } else {
                                        // The charger answered but has no update, which is
                                        // reported as the Unknown domain error.
                                        onResult(failure(SdkInternalDomainError.Unknown.toPrivorioError()))
                                    }
                                })
                            }
                        )
                    } else {
                        // On this path availability only means the cloud sees the charger online.
                        isChargerOnline { isChargerOnlineResult ->
                            isChargerOnlineResult.fold({ error ->
                                onResult(failure(error.toPrivorioError()))
                            }, { onResult(success(Unit)) })
                        }
                    }
                })
            }
        )
    }

    override fun updateSoftware(onSoftwareStart: () -> Unit, onSoftwareProgressUpdate: (Int) -> Unit, onSoftwareUpdated: () -> Unit, onFailure: (PrivorioError) -> Unit) {
        // Local copy read by the nested callbacks below.
        val featuresRepository = this.featuresRepository

        // A failed availability check goes straight to onFailure, and the update request is never
        // sent.
        isUpdateViaInternalFeatureAvailable { isUpdateViaBluetoothAvailableResult ->
            isUpdateViaBluetoothAvailableResult.fold(onFailure) {
                // onSoftwareStart is invoked once the charger accepts the update.
                execute(
                    onSuccess = {
                        featuresRepository.connectedDataSource?.updateSoftware(
                            memoryChargerDataSource.chargerId,
                            { updateSoftwareReply ->
                                updateSoftwareReply.fold({ error ->
                                    onFailure(error.toPrivorioError())
                                }, { updateSoftware ->
                                    if (updateSoftware) {
                                        // Start is signalled before progress tracking begins, so
                                        // callers see onSoftwareStart ahead of any progress value.
                                        onSoftwareStart()
                                        // Progress failures arrive as SdkInternalError and are
                                        // mapped here, so the caller's onFailure always receives a
                                        // PrivorioError.
                                        launchGetUpdateSoftwareProgress(onSoftwareProgressUpdate, onSoftwareUpdated, onFailure = { error -> onFailure(error.toPrivorioError())})
                                    } else {
                                        // The charger refused the update, so no progress tracking
                                        // is started and ChargerSoftwareUpdate is reported.
                                        onFailure(SdkInternalDomainError.ChargerSoftwareUpdate.toPrivorioError())
                                    }
                                })
                            }
                        )
                    },
                    onError = onFailure
                )
            }
        }
    }
}
