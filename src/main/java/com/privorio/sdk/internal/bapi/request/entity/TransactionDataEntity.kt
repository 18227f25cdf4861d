/*
 * Gson request body whose status value is written under the JSON key "data".
 */
package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

internal data class TransactionDataEntity(@SerializedName("data") val status: String)
