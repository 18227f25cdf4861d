/*
 * Gson request body carrying a regulation id under the JSON key "reg".
 */
package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

internal data class RegulationEntity(@SerializedName("reg") val regulationId: Int)
