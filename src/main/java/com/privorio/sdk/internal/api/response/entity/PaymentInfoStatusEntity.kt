/*
 * Carries four yes/no flags about a user's payment setup, decoded by Gson from an API response.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key, so nothing is renamed.
 */
internal data class PaymentInfoStatusEntity(
    @SerializedName("paymentMethod")
    val paymentMethod: Boolean,
    @SerializedName("billingInformation")
    val billingInformation: Boolean,
    @SerializedName("contractsSigned")
    val contractsSigned: Boolean,
    @SerializedName("hasContracts")
    val hasContracts: Boolean,
)
