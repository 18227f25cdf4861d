package com.privorio.sdk.charger.pairConnector

/**
 * Retry policy to use when connecting to the charger.
 */
data class ChargerConnectorRetryPolicy(override val numRetries: Int = 10,
                                       override val delayMillis: Long = 500): RetryPolicy
