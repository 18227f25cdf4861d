/*
 * Holds a fixed access fee plus a variable fee whose kind is a plain string, and the currency may
 * be null.
 */
package com.privorio.sdk.model

data class PrivorioChargerRateItemPayment(
    val type: String,
    val fixedAccessFee: Double,
    val variableType: String,
    val variableFee: Double,
    val currency: PrivorioCurrency?
)
