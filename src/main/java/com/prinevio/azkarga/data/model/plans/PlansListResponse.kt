/*
 * Wraps the planList array, which Gson leaves null when the key is absent.
 */
package com.prinevio.azkarga.data.model.plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlansListResponse(
    @SerializedName("planList") val planList: List<Plan>?
) : Serializable
