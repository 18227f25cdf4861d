/*
 * Gson request body whose remoteAction string is sent under the JSON key "remote_action".
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class StartStopChargingRequest(
    @SerializedName("remote_action")
    val remoteAction: String
)
