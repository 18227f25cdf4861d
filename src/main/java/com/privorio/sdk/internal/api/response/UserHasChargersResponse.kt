/*
 * Gson target that reads the result object of the JSON reply into a UserHasChargersEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.UserHasChargersEntity

data class UserHasChargersResponse(
    @SerializedName("result")
    val result: UserHasChargersEntity
)
