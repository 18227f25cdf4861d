package com.privorio.sdk.charger.feature.sessions.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Both operations report through callbacks; fullSyncIndexing defaults to false and onProgress may
 * be null, so only the result callback must be given.
 */
interface SessionsFeature {

    /**
     * @param onProgress Listener for the progress of the synchronization process.
     * @param result Listener for the overall sync result.
     */
    fun synchronizeSessions(fullSyncIndexing: Boolean = false, onProgress: ((Int) -> Unit)? = null, result: (PrivorioResult<out PrivorioError, Unit>) -> Unit)

    /**
     * Checks whether the sessions feature is available on the current charger.
     * @param result will be success if the feature is available or failure if not.
     */
    fun isSessionFeatureAvailable(result: (PrivorioResult<out PrivorioError, Unit>) -> Unit)
}
