/*
 * Describes one power band of a plan, between rangeMinimumPower and rangeMaximumPower, with its
 * price before and after promotion; a missing key stays null.
 */
package com.prinevio.azkarga.data.model.plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanPricePowerInfo(
    @SerializedName("rangeMaximumPower") val rangeMaximumPower: Double?,
    @SerializedName("rangeMinimumPower") val rangeMinimumPower: Double?,
    @SerializedName("rangeOriginalPrice") val rangeOriginalPrice: Double?,
    @SerializedName("rangePriceWithPromotion") val rangePriceWithPromotion: Double?,
) : Serializable
