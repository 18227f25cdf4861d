package unnamed

import android.content.Context
import android.location.Geocoder
import com.prinevio.core.data.model.Resource
import com.prinevio.map.data.model.Geolocation
import java.io.IOException

/**
 * Finds the coordinates of an address text (a chosen suggestion) with the platform geocoder.
 * execute or prepare keeps the request; the session check runs it.
 */
class GeolocationRepository(threadPoster: ThreadPoster) : ResourceTask(threadPoster) {

    private var context: Context? = null
    private var address: String? = null

    fun execute(context: Context, address: String, callback: ResultCallback2<Resource<Geolocation?>?>) {
        setCallback(callback)
        this.context = context
        this.address = address
    }

    fun prepare(context: Context, address: String, callback: ResultCallback2<Resource<Geolocation>>) {
        setCallback(callback)
        this.context = context
        this.address = address
    }

    override fun run() {
        postResult(Resource.loading<Geolocation>(null))
        try {
            @Suppress("DEPRECATION")
            val found = Geocoder(context!!).getFromLocationName(address ?: "", 1)?.firstOrNull()
            postResult(Resource.success(found?.let { Geolocation(it.latitude, it.longitude) }))
        } catch (e: IOException) {
            postResult(Resource.error<Geolocation>(e.javaClass.toString(), null))
        }
    }
}
