/*
 * Holds a plan name and its feature strings; features defaults to an empty array when built in
 * Kotlin.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ChargerPlanEntity(
    @SerializedName("features")
    val features: Array<String> = emptyArray(),
    @SerializedName("plan_name") val planName: String?
)
