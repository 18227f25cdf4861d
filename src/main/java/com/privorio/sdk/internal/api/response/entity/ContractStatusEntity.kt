package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * What the user and the charger still lack before public charging can be paid.
 */
data class ContractStatusEntity(
    @SerializedName("user")
    val user: ContractStatusUserEntity,
    @SerializedName("charger")
    val charger: ContractStatusChargerEntity,
    @SerializedName("can_charge")
    val canCharge: Boolean,
)

data class ContractStatusUserEntity(
    @SerializedName("payment_method")
    val paymentMethod: Boolean,
    @SerializedName("billing_info")
    val billingInfo: Boolean,
    @SerializedName("signed")
    val signed: Boolean,
    @SerializedName("paid_invoices")
    val paidInvoices: Boolean,
)

data class ContractStatusChargerEntity(
    @SerializedName("payment_provider")
    val paymentProvider: Boolean,
    @SerializedName("valid_rate")
    val validRate: Boolean,
    @SerializedName("mid")
    val mid: Boolean,
)
