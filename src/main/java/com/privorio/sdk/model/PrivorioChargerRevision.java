package com.privorio.sdk.model;

/**
 * The revision of a charger's hardware.
 */
public enum PrivorioChargerRevision {
    /**
     * The order of constants is their ordinal, so inserting one in the middle shifts the ordinal
     * of every later revision.
     */
    REV_A,
    REV_B,
    REV_C
}
