/*
 * Wraps a single-contract reply, whose JSON "result" object becomes one ContractEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ContractEntity

internal data class ContractResponse(
    @SerializedName("result")
    val result: ContractEntity
)
