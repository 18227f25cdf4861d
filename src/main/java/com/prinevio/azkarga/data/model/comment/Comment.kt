/*
 * Gson model of one comment record with its optional reply; dates stay plain strings and are not
 * parsed.
 */
package com.prinevio.azkarga.data.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing JSON keys stay null; assessment is Double and idCupr is
 * Int, unlike the Int and Long in AddChargePointCommentRequest.
 */
data class Comment(
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("assessment") var assessment: Double? = null,
    @SerializedName("checked") var checked: Boolean? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("creationDate") var creationDate: String? = null,
    @SerializedName("deletedDate") var deletedDate: String? = null,
    @SerializedName("idComment") var idComment: Int? = null,
    @SerializedName("idCupr") var idCupr: Int? = null,
    @SerializedName("idUser") var idUser: Int? = null,
    @SerializedName("response") var response: String? = null,
    @SerializedName("responseDate") var responseDate: String? = null,
    @SerializedName("responseAlias") var responseAlias: String? = null
)
