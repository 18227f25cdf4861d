/*
 * Unlink reply; success is read from the deleted flag in the JSON body.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

data class UnlinkChargerResponse(
    @SerializedName("deleted")
    val success: Boolean
)
