package com.privorio.sdk.model;

/**
 * Types of variable fees that a charging tariff can have.
 */
public enum PrivorioVariableFeeType {
    ENERGY,
    TIME,
    ACCESS
}
