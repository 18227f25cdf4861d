/*
 * Gson body whose lock flag is sent as a string rather than a boolean.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LockRequest(
    @SerializedName("locked") val locked: String
)
