/*
 * Pairing states; the shown code writes only NOT_PAIRED and PAIRED.
 */
package com.privorio.sdk.charger.feature.pair.domain;

public enum PairStatus {
    
    NOT_PAIRED,
    
    PAIRING,
    
    PAIRED
}
