package unnamed

import android.database.Cursor
import android.location.Location
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * Asks for address suggestions (a cursor with the given columns) near a location; with
 * addCurrentLocation the first row offers the current location. execute keeps the request; the
 * session check runs it.
 */
class AutocompleteUseCase(
    private val autocompleteDataSource: AutocompleteDataSource,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var projection: Array<String> = emptyArray()
    private var query: String? = null
    private var location: Location? = null
    private var addCurrentLocation = false

    fun execute(
        projection: Array<String>,
        query: String?,
        location: Location?,
        addCurrentLocation: Boolean,
        callback: TaskCallback<Resource<Cursor?>?>
    ) {
        setCallback(callback)
        this.projection = projection
        this.query = query
        this.location = location
        this.addCurrentLocation = addCurrentLocation
    }

    override fun run() {
        postResult(Resource.loading<Cursor>(null))
        try {
            val context = AzkargaApplication.getContext()
            postResult(
                autocompleteDataSource.queryAutocompleteWithLocation(
                    projection, query ?: "", location ?: Location(""), addCurrentLocation, context,
                    false, context.getString(R.string.current_location)
                )
            )
        } catch (e: IOException) {
            postResult(Resource.error<Cursor>(e.javaClass.toString(), null))
        }
    }
}
