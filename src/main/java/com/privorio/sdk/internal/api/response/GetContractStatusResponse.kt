/*
 * Gson model that unwraps a contract status entity held under the JSON key "result".
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ContractStatusEntity

internal data class GetContractStatusResponse(
    @SerializedName("result")
    val result: ContractStatusEntity
)
