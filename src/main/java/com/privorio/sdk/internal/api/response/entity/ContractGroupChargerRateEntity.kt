/*
 * Models one charger rate with name and description, pairing its payment terms and its from-to
 * period, both nested JSON objects.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ContractGroupChargerRateEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("payment") val payment: ContractGroupChargerRatePaymentEntity,
    @SerializedName("period") val period: ContractGroupChargerRatePeriodEntity
)
