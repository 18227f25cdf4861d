package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Get discharge session entity for sending the uid of the discharge session to the charger.
 *
 * @param uid The uid of the discharge session.
 */
data class GetDischargeSessionEntity(
    @SerializedName("uid") val uid: Int,
)
