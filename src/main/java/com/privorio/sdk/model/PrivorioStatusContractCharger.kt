/*
 * Plain value holder of three boolean charger status flags, with generated equality.
 */
package com.privorio.sdk.model

data class PrivorioStatusContractCharger(
    val paymentProvider: Boolean,
    val validRate: Boolean,
    val mid: Boolean,
)
