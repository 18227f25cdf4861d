/*
 * Holds the auto-lock setting and its time, both as strings, which Gson writes under snake_case
 * keys.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class AutoLockRequest(
    @SerializedName("auto_lock") val autoLock: String,
    @SerializedName("auto_lock_time") val autoLockTime: String,
)
