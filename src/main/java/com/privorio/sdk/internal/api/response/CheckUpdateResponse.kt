/*
 * Wraps the update-check reply, whose JSON "result" object becomes one CheckUpdateEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity

internal data class CheckUpdateResponse(
    @SerializedName("result")
    val result: CheckUpdateEntity
)
