/*
 * Holds the fee type strings "energy" and "time" that the rates mapper matches literally.
 */
package com.privorio.sdk.internal.common.mapper;

/* Variable fee type values. */
public final class ChargerTariffComputationSamplesMapperKt {
    public static final String ENERGY = "energy";
    public static final String TIME = "time";
}
