/*
 * Describes a charge point as returned by the newer listing. It carries titles, location, logical
 * sockets, rating and status, plus identifiers such as cpId, evseId and serialNumber. Almost
 * everything is nullable, except four flags that have fixed defaults.
 */
package com.prinevio.azkarga.data.model.map

import com.google.gson.annotations.SerializedName
import com.prinevio.azkarga.domain.model.LocationData
import com.prinevio.azkarga.domain.model.LogicalSocket
import com.prinevio.azkarga.domain.model.Rating
import com.prinevio.map.data.model.common.CpStatus

open class ChargePointNewResponse {
    var displayedTitle: String? = null
    var foldedTitle: String? = null
    var labelIbd: Boolean = false
    var sameCourtesyTime: Boolean = false
    var messageKeys: List<String?>? = null
    var locationData: LocationData? = null
    /**
     * Defaults to true. Gson fills this class through its no-argument constructor, so a response
     * that omits the key leaves reserving and recharging allowed.
     */
    @SerializedName("canUserReserve")
    var canUserReserve: Boolean = true
    @SerializedName("canUserRecharge")
    var canUserRecharge: Boolean = true
    var logicalSocket: List<LogicalSocket?>? = null
    @SerializedName(value = "rating")
    var rating: Rating? = null
    var cpStatus: CpStatus? = null
    var advantageous: Boolean = false
    var cpId: Long? = null
    var chargePointInternalId: String? = null
    var creationDate: String? = null
    var fullRequired: Boolean? = null
    var serialNumber: String? = null
    var evseId: String? = null
    var emergencyStopButtonPressed: Boolean? = null
}
