/*
 * Generic reply envelope: a payload of type T under "r" plus the request id under "id".
 */
package com.privorio.sdk.internal.bapi.response

import com.google.gson.annotations.SerializedName

open class BaseBluetoothResponse<T>(
    @SerializedName("r")
    val response: T? = null,

    @SerializedName("id")
    val id: Int? = 0
)
