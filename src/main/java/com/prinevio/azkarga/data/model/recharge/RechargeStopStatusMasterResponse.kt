/*
 * Describes one stop state by id, code and description. Data-class equality compares all three
 * fields, and the all-null defaults allow empty construction.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RechargeStopStatusMasterResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("stateCode") val stateCode: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
