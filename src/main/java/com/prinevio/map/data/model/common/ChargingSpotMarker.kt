/*
 * Holds one charging spot's data as a map cluster item, with its position built from latitude and
 * longitude. Ordering and equality both go through compareTo on the coordinates, and setMapIcon
 * picks a drawable from the status flags. The other fields are plain mutable data, all open for
 * subclasses.
 */
package com.prinevio.map.data.model.common

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import com.google.maps.android.clustering.ClusterItem as MapMarkerItem
import unnamed.SpotMarker as MarkerIcons

/**
 * Class representing a marker that can be added to a Map
 * equals is implemented through compareTo
 */
open class ChargingSpotMarker : Comparable<ChargingSpotMarker>, MapMarkerItem, Serializable {

    open var id: Long? = null
    open var isLabelIbd: Boolean = false
    open var isOutOfService: Boolean = false
    open var latitude: Double = 0.toDouble()
    open var longitude: Double = 0.toDouble()
    open var isAvailable: Boolean = false
    open var isBusy: Boolean = false
    open var isSoon: Boolean = false
    open var isNoOperable: Boolean = false
    open var isReserved: Boolean = false
    open var isAdvantageous: Boolean = false
    open var isIndInteroperable: Boolean? = null
    open var nombreCUPR: String? = null
    open var mapIcon: Drawable? = null
    open var status: Any? = null
    open var situation: Any? = null
    open var groupedChargePointsResponse: Any? = null
    open var logicalSocket: List<Any>? = null
    open var rolPR: String? = null
    open var supplyPointData: SupplyPointData? = null
    open var distanceNearest: Long? = null
    open var idEstadoPr: Int = 0
    open var idPr: Long? = null
    open var numTomas : Int = 0
    open var locationData: Any? = null

    override fun getPosition(): LatLng = LatLng(this.latitude, this.longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    /**
     * Uses the inherited identity hash, so it does not follow the coordinates that equals
     * compares.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Compares latitude, then longitude; the marker with id 999999999 always compares as greater
     */
    override fun compareTo(o: ChargingSpotMarker): Int {
        var result = java.lang.Double.compare(latitude, o.latitude)
        if (result == 0) {
            result = java.lang.Double.compare(longitude, o.longitude)
        }

        // Only this.id is checked, so a marker with that id compares as greater than every other
        // and, through equals, matches nothing but itself.
        return if (null != this.id && this.id == 999999999L) 1 else result
    }

    override fun equals(obj: Any?): Boolean {
        val isObjEqualToThis: Boolean
        isObjEqualToThis = if (this === obj) {
            true
        } else if (obj == null || javaClass != obj.javaClass) {
            false
        } else {
            // Markers of the same runtime class are equal when latitude and longitude both compare
            // equal under Double.compare, whatever their other fields hold.
            compareTo(obj as ChargingSpotMarker) == 0
        }
        return isObjEqualToThis
    }

    fun setMapIcon(iconMap: Map<MarkerIcons.Status, Drawable>) {
        // Flags are checked in the order available, busy, reserved, soon. For example, isAvailable
        // and isBusy both true give the AVAILABLE icon, none set gives OUT_OF_SERVICE, and a
        // missing map entry leaves mapIcon null.
        this.mapIcon = when {
            this.isAvailable -> iconMap[MarkerIcons.Status.AVAILABLE]
            this.isBusy -> iconMap[MarkerIcons.Status.BUSY]
            this.isReserved -> iconMap[MarkerIcons.Status.RESERVED]
            this.isSoon -> iconMap[MarkerIcons.Status.SOON]
            else -> iconMap[MarkerIcons.Status.OUT_OF_SERVICE]
        }
    }
}
