package unnamed

import android.content.Context
import com.google.maps.GeocodingApi
import com.prinevio.core.data.model.Resource
import com.prinevio.map.data.model.Geolocation

/**
 * Finds the coordinates of an address text (a chosen suggestion) with the Geocoding web service.
 * execute or prepare keeps the request; the session check runs it.
 */
class GeolocationRepository(threadPoster: ThreadPoster) : ResourceTask(threadPoster) {

    private var context: Context? = null
    private var address: String? = null

    fun execute(context: Context, address: String, callback: TaskCallback<Resource<Geolocation?>?>) {
        setCallback(callback)
        this.context = context
        this.address = address
    }

    fun prepare(context: Context, address: String, callback: TaskCallback<Resource<Geolocation>>) {
        setCallback(callback)
        this.context = context
        this.address = address
    }

    override fun run() {
        postResult(Resource.loading<Geolocation>(null))
        try {
            // The provider builds the shared Maps web-services context on first use.
            PlacesAutocompleteProvider()
            val found = GeocodingApi.geocode(PlacesAutocompleteProvider.geoApiContext, address ?: "").await().firstOrNull()
            postResult(Resource.success(found?.let { Geolocation(it.geometry.location.lat, it.geometry.location.lng) }))
        } catch (e: Exception) {
            postResult(Resource.error<Geolocation>(e.javaClass.toString(), null))
        }
    }
}
