/*
 * Wraps the single status string that Gson reads from the "st" key.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class HotspotUpdateStatusEntity(
    @SerializedName("st") val status: String
)
