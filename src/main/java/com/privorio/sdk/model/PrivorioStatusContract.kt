/*
 * Bundles the user and charger status together with the canCharge flag.
 */
package com.privorio.sdk.model

data class PrivorioStatusContract(
    val user: PrivorioStatusContractUser,
    val charger: PrivorioStatusContractCharger,
    val canCharge: Boolean,
)
