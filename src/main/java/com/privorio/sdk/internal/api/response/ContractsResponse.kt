/*
 * Pairs the list of ContractEntity items from JSON "result" with the reply's "pagination" object.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ContractEntity

internal data class ContractsResponse(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("result")
    val result: List<ContractEntity>
)
