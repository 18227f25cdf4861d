/*
 * Gson body listing the notification type codes to disable; Gson writes the IntArray as a JSON
 * array of numbers.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class DisableNotificationsRequest(
    @SerializedName("notificationTypes") val notificationTypes: IntArray
)
