/*
 * Gson model of a charger rate computation reply. It holds an access fee, a variable fee with a
 * string naming its type, a list of example computations and one currency for the whole reply.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ChargerRateComputationSampleItemEntity
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity

/**
 * Fees arrive as bare doubles, and the currency sits once beside them rather than on each amount.
 */
internal data class GetChargerRatesComputationSamplesResponse(
    @SerializedName("accessFee")
    val accessFee: Double,
    @SerializedName("variableFeeType")
    val variableFeeType: String,
    @SerializedName("variableFee")
    val variableFee: Double,
    @SerializedName("examples")
    val examples: List<ChargerRateComputationSampleItemEntity>,
    @SerializedName("currency")
    val currency: CurrencyEntity
)
