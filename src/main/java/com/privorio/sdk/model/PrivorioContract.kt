package com.privorio.sdk.model

/**
 * Contract linking an owner and a user, both PrivorioContractUser, to a group and its charger
 * rates.
 */
data class PrivorioContract(
    val id: Long,
    val signed: Boolean,
    val owner: PrivorioContractUser,
    val user: PrivorioContractUser,
    val group: PrivorioContractGroup,
    val chargerRates: List<PrivorioChargerRate>
)
