/*
 * Holds one RFID card read from JSON through Gson; every field is a nullable String.
 */
package com.prinevio.azkarga.data.model.rechargecard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RfidCard: Serializable {
    /**
     * Mapped from the JSON key externalCode.
     */
    @SerializedName("externalCode")
    var cardCode: String? = null

    @SerializedName("cardId")
    var rfidCardId: String? = null

    @SerializedName("cardStatus")
    var status: String? = null
}
