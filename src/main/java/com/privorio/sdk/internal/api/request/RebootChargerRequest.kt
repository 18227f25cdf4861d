/*
 * Single-field body; remoteAction is serialized under the remote_action key.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class RebootChargerRequest(
    @SerializedName("remote_action")
    val remoteAction: String
)
