/*
 * Answer to the autocharge-support query; supportAutocharge stays null when its key is missing.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportsAutochargeResponse(
    @SerializedName("supportAutocharge")
    val supportAutocharge: Boolean?
) : Serializable
