/*
 * A recharge's IDs, its start and end date strings and the rate applied to it.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class Recharge {
    @SerializedName("rechargeId")
    var rechargeId: Int? = null
    /**
     * Dates stay raw strings and are not parsed.
     */
    @SerializedName("startDate")
    var startDate: String? = null
    @SerializedName("endDate")
    var endDate: String? = null
    @SerializedName("sessionId")
    var sessionId: Int? = null
    @SerializedName("appliedRate")
    var appliedRate: AppliedRate? = null
}
