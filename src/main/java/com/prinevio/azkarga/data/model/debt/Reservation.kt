/*
 * A reservation's ID, its date strings and nested reserve pricing, as referenced from a debt
 * movement.
 */
package com.prinevio.azkarga.data.model.debt

import com.google.gson.annotations.SerializedName

class Reservation {
    @SerializedName("reservationId")
    var reservationId: Int? = null
    @SerializedName("startDate")
    var startDate: String? = null
    @SerializedName("endDate")
    var endDate: String? = null
    @SerializedName("reserve")
    var reserve: Reserve? = null
}
