/*
 * Gates grounding reads and writes on a charger behind a two-step availability check: a local
 * model and revision test, then the feature check from BaseFeature. Both enableGrounding and
 * isGroundingEnabled run that check first. Only when it succeeds do they call the repository's
 * connected data source with the charger id from memoryChargerDataSource. Errors from the check
 * are passed on unchanged, errors from the connected source go through toPrivorioError, and every
 * result is delivered through a callback.
 */
package com.privorio.sdk.charger.feature.grounding.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerRevision
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * The same memoryChargerDataSource instance is also handed to BaseFeature, so the model, revision
 * and charger id read here come from the state the base class uses.
 */
internal class GroundingChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    GroundingFeature {

    // Copper Business chargers support grounding only on revision A; all other models are compatible.
    private val chargerCompatible: Boolean
        get() = when (memoryChargerDataSource.chargerModel.name == PrivorioChargerModel.COPPER_BUSINESS.name) {
            // Models are compared by enum name rather than by identity, so any chargerModel whose
            // name matches COPPER_BUSINESS takes this branch.
            true -> {
                when (memoryChargerDataSource.chargerRevision) {
                    PrivorioChargerRevision.REV_A -> true
                    PrivorioChargerRevision.REV_B -> false
                    PrivorioChargerRevision.REV_C -> false
                    // A null revision counts as incompatible, so a Copper Business charger with no
                    // revision set reports the feature as unavailable.
                    null -> false
                }
            }

            false -> true
        }

    /**
     * Shared by enableGrounding; the write is attempted only after isGroundingFeatureAvailable
     * reports success through execute.
     */
    private fun setGrounding(grounding: Boolean, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isGroundingFeatureAvailable { result ->
            this@GroundingChargerFeature.execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.setGroundingStatus(
                        memoryChargerDataSource.chargerId,
                        when (grounding) {
                            // The connected source takes an integer flag, so true is sent as 1 and
                            // false as 0.
                            true -> 1
                            false -> 0
                        }
                    ) { resultSetGroundingStatus ->
                        resultSetGroundingStatus.fold(
                            { privorioError -> onResult(failure(privorioError.toPrivorioError())) },
                            { onResult(success(Unit)) }
                        )
                    }
                },
                onError = { privorioError -> onResult(failure(privorioError)) }
            )
        }
    }

    override fun enableGrounding(
        activeGrounding: Boolean,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        setGrounding(activeGrounding, onResult)
    }

    /**
     * Like setGrounding, this reads only after the availability check passes, and maps
     * connected-source errors through toPrivorioError.
     */
    override fun isGroundingEnabled(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        isGroundingFeatureAvailable { result ->
            this@GroundingChargerFeature.execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.isGroundingEnabled(memoryChargerDataSource.chargerId) { resultIsGroundingEnabled ->
                        resultIsGroundingEnabled.fold(
                            { privorioError -> onResult(failure(privorioError.toPrivorioError())) },
                            { enabled -> onResult(success(enabled)) }
                        )
                    }
                },
                onError = { privorioError -> onResult(failure(privorioError)) }
            )
        }
    }

    /**
     * Checks in a fixed order: first the local model and revision test, and only if that passes
     * the repository's GROUNDING feature flag.
     */
    override fun isGroundingFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        if (chargerCompatible) {
            // The Boolean-style availability result is converted by toPrivorioErrorResult into the
            // Unit-or-error result type that callers expect.
            isFeatureAvailable(
                feature = PrivorioChargerModel.Feature.GROUNDING
            ) { isFeatureAvailable ->
                onResult(isFeatureAvailable.toPrivorioErrorResult())
            }
        } else {
            // An incompatible charger fails at once with ChargerFeatureNotAvailable, without
            // querying the repository.
            onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
        }
    }
}
