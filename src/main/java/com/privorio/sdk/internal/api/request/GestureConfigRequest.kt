/*
 * Gson body that holds a single integer gesture status under "gesture_status".
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GestureConfigRequest(
    @SerializedName("gesture_status") val gestureStatus: Int
)
