/*
 * Sets how many times and how far apart work is retried, either by re-running a suspending action
 * or by re-collecting a failing Flow.
 */
package com.privorio.sdk.charger.pairConnector

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import java.io.IOException

interface RetryPolicy {
    val numRetries: Int
    val delayMillis: Long
}

internal suspend fun retry(policy: RetryPolicy, action: suspend (currentRetry: Int) -> Boolean) {
    var shouldContinue = true
    var retryIndex = 0
    // Indices run from 0 through numRetries, so with numRetries 6 the action runs at most 7 times;
    // the delay also comes before the first call.
    while (shouldContinue && retryIndex <= policy.numRetries) {
        delay(policy.delayMillis)
        shouldContinue = action(retryIndex)

        ++retryIndex
    }
}

internal fun<T> Flow<T>.retryWithPolicy(retryPolicy: RetryPolicy): Flow<T> {
    val currentDelay = retryPolicy.delayMillis
    return this.retryWhen { cause, attempt ->
        val continueCondition =
            if (cause is IOException) {
                true
            } else {
                // attempt starts at 0, so errors other than IOException are retried numRetries
                // times before they propagate, while an IOException is retried with no limit.
                attempt < retryPolicy.numRetries
            }

        if (continueCondition) {
            delay(currentDelay)
        }
        continueCondition
    }
}
