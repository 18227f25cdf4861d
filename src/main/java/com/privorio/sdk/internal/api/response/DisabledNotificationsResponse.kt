/*
 * Gson reads the JSON "result" array of numbers into a primitive IntArray.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class DisabledNotificationsResponse(
    @SerializedName("result") val result: IntArray
)
