/*
 * Supplies a RetryPolicy that defaults to six retries spaced 500 milliseconds apart.
 */
package com.privorio.sdk.charger.pairConnector

data class DefaultRetryPolicy(override val numRetries: Int = 6, override val delayMillis: Long = 500): RetryPolicy
