/*
 * Gson-mapped status reply; each field starts null and is set only when its JSON key appears.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StartStatusRechargeResponse: Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("stateCode")
    var stateCode: String? = null

    @SerializedName("status")
    var status: Boolean? = null
}
