/*
 * Models one service card parsed from JSON by Gson, including nested lists and several price
 * variants. All properties are nullable, so consumers must cope with any field missing from the
 * response.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class only succeeds if MoreMobilityServiceWhyChooseIt and
 * MoreMobilityWhatIsIncluded also implement Serializable. The keys "priceIva", "priceIgic" and
 * "priceIpsi" differ in case from their properties, so renaming a property is harmless but editing
 * an annotation breaks parsing.
 */
data class MoreMobilityService(
    @SerializedName("serviceId") val serviceId: Int?,
    @SerializedName("cardFormat") val cardFormat: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("descriptionInitial") val descriptionInitial: String?,
    @SerializedName("descriptionNotContracted") val descriptionNotContracted: String?,
    @SerializedName("descriptionContracted") val descriptionContracted: String?,
    @SerializedName("faqs") val faqs: String?,
    @SerializedName("conditions") val conditions: String?,
    @SerializedName("webContracting") val webContracting: String?,
    @SerializedName("whyChooseIt") val whyChooseIt: List<MoreMobilityServiceWhyChooseIt>?,
    @SerializedName("whatIsIncluded") val whatIsIncluded: List<MoreMobilityWhatIsIncluded>?,
    @SerializedName("taxes") val taxes: String?,
    @SerializedName("request") val request: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("priceIva") val priceIVA: Double?,
    @SerializedName("priceIgic") val priceIGIC: Double?,
    @SerializedName("priceIpsi") val priceIPSI: Double?,
) : Serializable
