/*
 * Deserializes a validation reply that holds an error code and text. Either field stays null when
 * the JSON omits it.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RechargeValidationResponse : Serializable {

    @SerializedName("errorValidateCode")
    var errorValidateCode: Int? = null

    @SerializedName("errorValidateText")
    var errorValidateText: String? = null
}
