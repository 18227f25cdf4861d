/*
 * Gson request body sending a SIM pin and puk, both as strings.
 */
package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

internal data class SimEntity(@SerializedName("pin") val pin: String, @SerializedName("puk") val puk: String)
