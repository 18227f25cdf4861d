/*
 * Reads a charger's current grid code, lists the grid code regulations, and writes a new grid
 * code. Each operation first calls isGridCodeFeatureAvailable, which checks the GRID_CODE model
 * feature through the inherited isFeatureAvailable. Only after that check does it call
 * connectedDataSource, passing the charger id held in memoryChargerDataSource. Writing also
 * fetches the charger status through a lazily built StatusChargerFeature, and it refuses while the
 * state is CHARGING or DISCHARGING. Every result goes back through an onResult callback rather
 * than a return value.
 */
package com.privorio.sdk.charger.feature.grid_code.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.sessions.domain.SessionsFeature
import com.privorio.sdk.charger.feature.status.domain.StatusChargerFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerState
import com.privorio.sdk.model.PrivorioGridCode
import com.privorio.sdk.model.PrivorioGridCodeRegulation
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * featuresRepository and memoryChargerDataSource are kept as properties because the methods below
 * use them, while the other three parameters only reach the base class and the lazily built status
 * feature.
 */
internal class GridCodeChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
    sessionsFeature: SessionsFeature
) : BaseFeature(
    featuresRepository, memoryChargerDataSource,
    chargerDataSource, userDataSource
), GridCodeFeature {

    /**
     * Built on first use, so a StatusChargerFeature is created only when a grid code write is
     * attempted, and it uses the same data sources as this feature.
     */
    private val getStatusFeature: StatusChargerFeature by lazy {
        StatusChargerFeature(
            featuresRepository, memoryChargerDataSource,
            chargerDataSource, userDataSource,
            sessionsFeature
        )
    }

    /**
     * The write runs only after isSetGridCodeAvailable succeeds, and any failure from that check
     * reaches onResult unchanged without a request being sent.
     */
    override fun setGridCode(gridCode: PrivorioGridCode, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isSetGridCodeAvailable { isAvailable ->
            isAvailable.fold({ error ->
                onResult(
                    PrivorioResult.Failure(error)
                )
            }, {
                // The charger id is read when the availability callback runs, not when setGridCode
                // is called.
                connectedDataSource?.setGridCode(
                    memoryChargerDataSource.chargerId,
                    gridCode
                ) {
                    // The raw response is mapped to a PrivorioResult, and ChargerSetGridCode is
                    // passed as the error to use when the write does not succeed.
                    handleSuccessResponse(
                        it.toPrivorioErrorResult(),
                        onResult,
                        SdkInternalDomainError.ChargerSetGridCode.toPrivorioError()
                    )
                }
            })
        }
    }

    /**
     * Checks that the grid code feature is available and that the charger is
     * neither CHARGING nor DISCHARGING, where setting the grid code is not allowed.
     *
     * @param onResult result of the availability check.
     */
    private fun isSetGridCodeAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // The feature check comes before the status request, so a charger without GRID_CODE fails
        // without any status call being made.
        isGridCodeFeatureAvailable {
            it.fold({ error -> onResult(failure(error)) }, {
                getStatusFeature.getStatus {
                    // A failure to get the status also fails the check, so a write is never
                    // attempted unless the state is known.
                    it.fold({ error -> onResult(failure(error)) }, { status ->
                        when (status.state) {
                            // For example, a state of CHARGING yields
                            // ChargerSaveGridCodeNotAllowed, while every other state, including
                            // any not named here, passes.
                            PrivorioChargerState.CHARGING,
                            PrivorioChargerState.DISCHARGING -> onResult(
                                failure(
                                    SdkInternalDomainError.ChargerSaveGridCodeNotAllowed.toPrivorioError()
                                )
                            )

                            else -> onResult(success(Unit))
                        }
                    })
                }
            })
        }
    }


    /**
     * getGridCode returns the grid code of the charger.
     *
     * @param onResult a PrivorioGridCode result.
     */
    override fun getGridCode(onResult: (PrivorioResult<PrivorioError, PrivorioGridCode>) -> Unit) {
        // with(featuresRepository) brings execute into scope, and execute receives the
        // availability result together with the onSuccess and onError handlers.
        with(featuresRepository) {
            isGridCodeFeatureAvailable {
                execute(
                    it,
                    onSuccess = {
                        connectedDataSource?.getGridCode(memoryChargerDataSource.chargerId) {
                            // A response error is mapped with toPrivorioError, and a successful
                            // but null value becomes EmptyResponse, so onResult never receives a
                            // success without a grid code.
                            it.fold({ error ->
                                onResult(failure(error.toPrivorioError()))
                            }, { responseValue ->
                                onResult(responseValue?.success() ?: failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                            })
                        }
                    },
                    onError = { error -> onResult(PrivorioResult.Failure(error)) }
                )
            }
        }
    }

    /**
     * getGridCodeRegulations returns the list of the grid regulations valid for the charger.
     *
     * @param onResult a list of PrivorioGridCodeRegulation.
     */
    override fun getGridCodeRegulations(onResult: (PrivorioResult<PrivorioError, List<PrivorioGridCodeRegulation>>) -> Unit) {
        with(featuresRepository) {
            isGridCodeFeatureAvailable {
                execute(
                    it,
                    onSuccess = {
                        connectedDataSource?.getGridCodeRegulations {
                            // Unlike getGridCode, the whole response is converted by
                            // toPrivorioErrorResult, with no separate null check here.
                            onResult(it.toPrivorioErrorResult())
                        }
                    },
                    onError = { error -> onResult(PrivorioResult.Failure(error)) }
                )
            }
        }
    }

    /**
     * Shared by all three operations above and exposed through GridCodeFeature, this method only
     * converts the base check's result into the PrivorioError result type.
     */
    override fun isGridCodeFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(
            PrivorioChargerModel.Feature.GRID_CODE) { isChargerFeatureAvailableResult ->
            onResult(isChargerFeatureAvailableResult.toPrivorioErrorResult())
        }
    }
}
