package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * The group that a contract belongs to, with the currency of its rates.
 */
data class ContractGroupEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("currency")
    val currencyResponse: CurrencyEntity?,
)

/**
 * A user of a contract's group.
 */
data class ContractGroupUserEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("email")
    val email: String?,
)
