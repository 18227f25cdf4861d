/*
 * Gson model wrapping one flag read from the "hasChargersAssigned" key.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

data class UserHasChargersEntity(
    @SerializedName("hasChargersAssigned")
    val hasChargersAssigned: Boolean
)
