/*
 * Gson-mapped lang and conditions URL strings, both nullable, with the class implementing
 * Serializable for Java serialization.
 */
package com.prinevio.azkarga.data.model.plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Condition(
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("urlConditions")
    val urlConditions: String?
) : Serializable
