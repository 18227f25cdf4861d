/*
 * Gson request body with the same single "remote_action" field as StartStopChargingRequest.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class UpdateSoftwareRequest(
    @SerializedName("remote_action")
    val remoteAction: String
)
