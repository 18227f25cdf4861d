/*
 * Holds one promotion record from a plan's JSON payload as an immutable value, with Gson mapping
 * each JSON key to the property of the same name.
 */
package com.prinevio.azkarga.data.model.plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key that is missing from the JSON or sent as null leaves that
 * property null, and callers must handle it. The start and end dates stay raw strings with no
 * parsing here. Implementing Serializable lets the object go through Java serialization, which
 * works because String, Int, Double and Boolean are all serializable.
 */
data class Promotion(
    @SerializedName("applicableToAdvantageous")
    val applicableToAdvantageous: Boolean?,
    @SerializedName("applicableToPrinevio")
    val applicableToPrinevio: Boolean?,
    @SerializedName("applicableToInterop")
    val applicableToInterop: Boolean?,
    @SerializedName("applicableToReserves")
    val applicableToReserves: Boolean?,
    @SerializedName("appliesPromotionInRecharge")
    val appliesPromotionInRecharge: Boolean?,
    @SerializedName("applyBeforeTax")
    val applyBeforeTax: Boolean?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("generalConditions")
    val generalConditions: String?,
    @SerializedName("generateBill")
    val generateBill: Boolean?,
    @SerializedName("percentageDiscount")
    val percentageDiscount: Double?,
    @SerializedName("promotionDesc")
    val promotionDesc: String?,
    @SerializedName("promotionEndDate")
    val promotionEndDate: String?,
    @SerializedName("promotionId")
    val promotionId: Int?,
    @SerializedName("promotionName")
    val promotionName: String?,
    @SerializedName("promotionStartDate")
    val promotionStartDate: String?,
    @SerializedName("recordId")
    val recordId: Int?,
    @SerializedName("societyId")
    val societyId: Int?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("titleName")
    val titleName: String?,
    @SerializedName("urlIcono")
    val urlIcono: String?
) : Serializable
