/*
 * Gson decodes a status response from short keys into paired integers v1 to v3 and c1 to c3, an
 * energy value from key e, and a status code from st.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

data class PowerBoostStatusEntity (
    @SerializedName("v1") val v1 : Int,
    @SerializedName("v2") val v2 : Int,
    @SerializedName("v3") val v3 : Int,
    @SerializedName("c1") val c1 : Int,
    @SerializedName("c2") val c2 : Int,
    @SerializedName("c3") val c3 : Int,
    @SerializedName("e") val energy : Int,
    @SerializedName("st") val dcaStatus : Int
)
