package unnamed

import com.prinevio.map.data.model.common.Coordinates

/**
 * Camera checks of the navigation map: whether the visible bounds or the zoom differ from those of
 * the last spot request.
 */
object CameraUtils {

    /** The zoom matches when it is the zoom of the last request. */
    @JvmStatic
    fun isZoomMatching(currentZoom: Int, requestedZoom: Int, configuredZoom: Int): Boolean =
        currentZoom == requestedZoom

    /** Below the configured zoom, spots are filtered and the request goes the long way. */
    @JvmStatic
    fun isZoomOutOfRange(currentZoom: Int, configuredZoom: Int): Boolean = currentZoom < configuredZoom

    @JvmStatic
    fun isSameCoordinates(first: Coordinates, second: Coordinates?): Boolean =
        second != null &&
            first.latitudeMax == second.latitudeMax &&
            first.latitudeMin == second.latitudeMin &&
            first.longitudeMax == second.longitudeMax &&
            first.longitudeMin == second.longitudeMin
}
