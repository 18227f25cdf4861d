package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.prinevio.map.data.model.common.ChargingSpotMarker

/**
 * Info window of a spot marker: the spot's name, taken from the ChargingSpotMarker the renderer
 * stores in the marker's tag. Markers without a spot keep the default window.
 */
class ChargingSpotInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val spot = marker.tag as? ChargingSpotMarker ?: return null
        return TextView(context).apply { text = spot.nombreCUPR }
    }
}
