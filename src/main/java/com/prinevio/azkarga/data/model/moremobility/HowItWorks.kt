/*
 * Gson maps each entry of a discount's howItWorks list: an id and its description.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HowItWorks(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("description")
    val description: String?,
) : Serializable
