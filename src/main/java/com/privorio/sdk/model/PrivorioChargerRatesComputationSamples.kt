/*
 * Holds an access fee, a variable fee typed by enum, and example quantity–price pairs, all in a
 * currency that cannot be null.
 */
package com.privorio.sdk.model

data class PrivorioChargerRatesComputationSamples(
    val accessFee: Double,
    val variableFeeType: PrivorioVariableFeeType,
    val variableFee: Double,
    val examples: List<PrivorioChargerRateComputationSampleItem>,
    val currency: PrivorioCurrency
)
