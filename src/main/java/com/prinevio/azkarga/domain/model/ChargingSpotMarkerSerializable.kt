/*
 * Wraps an existing ChargingSpotMarker in a serializable subclass by reading each of its
 * properties once, at construction. Several properties are declared as Any? and keep whatever the
 * source held, but their getters hand back only values of the expected domain type and null
 * otherwise. The marker position comes from latitude and longitude. Ordering and equality rest on
 * those coordinates.
 */
package com.prinevio.azkarga.domain.model

import com.google.android.gms.maps.model.LatLng
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse
import com.prinevio.map.data.model.common.ChargingSpotMarker
import com.prinevio.map.data.model.common.ChargingSpotStatusCode
import com.prinevio.map.data.model.common.SupplyPointData

open class ChargingSpotMarkerSerializable(
    chargingSpotMarker: ChargingSpotMarker
) : ChargingSpotMarker() {

    override var id: Long? = chargingSpotMarker.id
    override var idPr: Long? = chargingSpotMarker.idPr
    override var isIndInteroperable: Boolean? = chargingSpotMarker.isIndInteroperable

    /**
     * The initializer writes the backing field directly. Reads yield it only when it is a
     * ChargingSpotStatusCode, so a String stored here reads back as null.
     */
    override var status: Any? = chargingSpotMarker.status
        get() = if (field is ChargingSpotStatusCode) field else null

    /**
     * Only ChargingSpotSituation values pass through this getter. Any other stored object reads as
     * null.
     */
    override var situation: Any? = chargingSpotMarker.situation
        get() = if (field is ChargingSpotSituation) field else null

    override var idEstadoPr: Int = chargingSpotMarker.idEstadoPr
    override var latitude: Double = chargingSpotMarker.latitude
    override var longitude: Double = chargingSpotMarker.longitude
    override var rolPR: String? = chargingSpotMarker.rolPR
    override var numTomas: Int = chargingSpotMarker.numTomas
    override var distanceNearest: Long? = chargingSpotMarker.distanceNearest
    override var isAvailable: Boolean = chargingSpotMarker.isAvailable
    override var isReserved: Boolean = chargingSpotMarker.isReserved
    override var isBusy: Boolean = chargingSpotMarker.isBusy
    override var isSoon: Boolean = chargingSpotMarker.isSoon
    override var isNoOperable: Boolean = chargingSpotMarker.isNoOperable
    override var isOutOfService: Boolean = chargingSpotMarker.isOutOfService

    /**
     * Filters to GroupedChargePointsResponse in the same way, leaving the raw stored object
     * untouched.
     */
    override var groupedChargePointsResponse: Any? = chargingSpotMarker.groupedChargePointsResponse
        get() = if (field is GroupedChargePointsResponse) field else null

    override var supplyPointData: SupplyPointData? = chargingSpotMarker.supplyPointData
    override var isAdvantageous: Boolean = chargingSpotMarker.isAdvantageous
    override var isLabelIbd: Boolean = chargingSpotMarker.isLabelIbd

    /**
     * Each read rebuilds the list, keeping only LogicalSocket elements. A null field therefore
     * reads as an empty list, never null.
     */
    override var logicalSocket: List<Any>? = chargingSpotMarker.logicalSocket
        get() = mapLogicalSocketList(field)

    override var locationData: Any? = chargingSpotMarker.locationData
        get() = if (field is LocationData) field else null

    /**
     * Handles null elements, non-matching elements and a null list alike. For example, [socket,
     * null, "x"] becomes [socket].
     */
    private fun mapLogicalSocketList(sockets: List<Any?>?): List<LogicalSocket> {
        return sockets
            ?.mapNotNull { it as? LogicalSocket }
            .orEmpty()
    }

    /**
     * Typed view of the already filtered logicalSocket, so callers need no casts.
     */
    val logicalSockets: List<LogicalSocket>
        get() = mapLogicalSocketList(logicalSocket)

    // --- Overrides requeridos ---
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null

    /**
     * Orders by latitude, then by longitude on a tie. For example, (40.1, -3.7) against (40.1,
     * -3.6) has equal latitudes, so the longitude comparison returns -1.
     */
    fun compareTo(chargingSpotMarker: ChargingSpotMarkerSerializable): Int {
        var lexicographicalOrder = this.latitude.compareTo(chargingSpotMarker.latitude)
        if (lexicographicalOrder == 0) {
            lexicographicalOrder = this.longitude.compareTo(chargingSpotMarker.longitude)
        }
        // A marker with this id returns 1 whatever the coordinates, after the coordinate
        // comparison has run.
        if (this.id != null && this.id == 999999999L) {
            lexicographicalOrder = 1
        }
        return lexicographicalOrder
    }

    /**
     * Two distinct instances of exactly this class are equal when compareTo returns 0. Instances
     * of other classes, subclasses included, are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return compareTo(other as ChargingSpotMarkerSerializable) == 0
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
