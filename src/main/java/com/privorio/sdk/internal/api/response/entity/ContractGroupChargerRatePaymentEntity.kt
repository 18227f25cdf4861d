/*
 * Holds a rate's payment terms: a type, fixed access fee and variable fee, with an optional
 * variable type.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ContractGroupChargerRatePaymentEntity(
    @SerializedName("type") val type: String,
    @SerializedName("fixedAccessFee") val fixedAccessFee: Double,
    @SerializedName("variableType") val variableType: String?,
    @SerializedName("variableFee") val variableFee: Double
)
