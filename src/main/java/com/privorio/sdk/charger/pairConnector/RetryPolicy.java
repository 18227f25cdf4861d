/*
 * Retry settings: a number of retries and a delay in milliseconds.
 */
package com.privorio.sdk.charger.pairConnector;

public interface RetryPolicy {
    int getNumRetries();

    long getDelayMillis();
}
