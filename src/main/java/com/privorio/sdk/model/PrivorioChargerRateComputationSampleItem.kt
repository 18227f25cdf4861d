/*
 * Pairs an integer quantity with a price as one example in a rate computation.
 */
package com.privorio.sdk.model

data class PrivorioChargerRateComputationSampleItem(
    val quantity: Int,
    val price: Double
)
