package com.privorio.wallboxutils.coroutines

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts new coroutine and suspends current coroutine until the end of the required block execution with timeout.
 * If the timeout is reached before the end of the execution of the required block,
 * the running coroutine is cancelled. From docs: [withTimeoutOrNull] on timeout the code
 * inside `block` is cancelled.
 */
public suspend inline fun <T> suspendCoroutineWithTimeout(timeout: Long, noinline block: (Continuation<T?>) -> Unit): T? {
    // Stays null on timeout, so null cannot distinguish a timeout from a block that resumed with
    // null.
    var finalValue: T? = null
    withTimeoutOrNull(timeout) {
        // The block must resume the continuation; otherwise this suspends until the timeout
        // cancels it.
        finalValue = suspendCancellableCoroutine { block(it) }
    }
    return finalValue
}
