/*
 * Request carrying only the autocharge flag, sent by Gson under the key autocharge.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StartStatusMasterRequest(
    @SerializedName("autocharge")
    val autocharge: Boolean?
): Serializable
