/*
 * Describes a charge point in the older response shape. It holds an alias, status, location,
 * logical sockets, a socket count and pricing and socket-layout flags. Each Gson annotation
 * repeats the property name.
 */
package com.prinevio.azkarga.data.model.map

import com.google.gson.annotations.SerializedName
import com.prinevio.azkarga.domain.model.LocationData
import com.prinevio.azkarga.domain.model.LogicalSocket
import com.prinevio.map.data.model.common.CpStatus

open class ChargePointResponse {
    @SerializedName("alias")
    var alias: String? = null

    @SerializedName("cpId")
    var cpId: Long? = null

    @SerializedName("cpStatus")
    var cpStatus: CpStatus? = null

    @SerializedName("labelIbd")
    var labelIbd: Boolean = false

    @SerializedName("costTime")
    var costTime: Boolean = false

    @SerializedName("isFree")
    var isFree: Boolean = false

    @SerializedName("locationData")
    var locationData: LocationData? = null

    @SerializedName("logicalSocket")
    var logicalSocket: List<LogicalSocket?>? = null

    @SerializedName("nombreCUPR")
    var nombreCUPR: String? = null

    @SerializedName("advantageous")
    var advantageous: Boolean = false

    /**
     * Stays 0 when the response omits socketNum, which cannot be told apart from an explicit zero.
     */
    @SerializedName("socketNum")
    var socketNum: Int = 0

    @SerializedName("severalLogicalSockets")
    var severalLogicalSockets: Boolean = false

    @SerializedName("severalPhysicalSockets")
    var severalPhysicalSockets: Boolean = false

}
