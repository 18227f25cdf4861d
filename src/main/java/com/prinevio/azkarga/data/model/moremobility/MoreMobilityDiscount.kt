/*
 * Gson parses one more-mobility discount: list-card fields, a detail part with conditions and
 * nested howItWorks steps, and a code block with its own text, path, title and validity.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data-class equals and hashCode include the mutable conditions and codePath, so reassigning
 * either changes the hash of an instance already used as a set element or map key.
 */
data class MoreMobilityDiscount(
    @SerializedName("discountId")
    val discountId: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("imageInitial")
    val imageInitial: String?,
    @SerializedName("descriptionShort")
    val descriptionShort: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("benefit")
    val benefit: String?,
    @SerializedName("imageDetail")
    val imageDetail: String?,
    @SerializedName("validUntil")
    val validUntil: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("conditions")
    var conditions: String?,
    @SerializedName("howItWorks")
    val howItWorks: List<HowItWorks>?,
    @SerializedName("codeText")
    val codeText: String?,
    @SerializedName("codePath")
    var codePath: String?,
    @SerializedName("codeTitle")
    val codeTitle: String?,
    @SerializedName("codeDescription")
    val codeDescription: String?,
    @SerializedName("codeValidUntil")
    val codeValidUntil: String?,
    @SerializedName("discountPath")
    val discountPath: String?,
) : Serializable {

}
