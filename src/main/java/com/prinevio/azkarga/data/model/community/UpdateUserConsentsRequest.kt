/*
 * Gson request wrapping a UserConsents object under the JSON key data.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class UpdateUserConsentsRequest(
    @SerializedName("data") val data: UserConsents
)
