/*
 * Module-internal Gson target that turns the states array of a reply into a list of StateEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.StateEntity

internal data class StatesResponse(
    @SerializedName("states") val states: List<StateEntity>
)
