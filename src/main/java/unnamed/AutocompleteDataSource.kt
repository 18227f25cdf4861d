/*
 * Declares two autocomplete queries that take the requested column names, the secuence text, a
 * Location and a Context and return a Cursor wrapped in Resource, with either call able to throw
 * IOException.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.location.Location
import com.prinevio.core.data.model.Resource
import java.io.IOException

interface AutocompleteDataSource {
    @Throws(IOException::class)
    fun queryAutocomplete(
        autocompleteColNames: Array<String>,
        secuence: String,
        location: Location,
        context: Context,
        isDebugUtilEnabled: Boolean?,
        currentLocation: String
    ): Resource<Cursor>

    /**
     * Takes the same inputs as queryAutocomplete plus a nullable showCurrentLocation flag placed
     * before context.
     */
    @Throws(IOException::class)
    fun queryAutocompleteWithLocation(
        autocompleteColNames: Array<String>,
        secuence: String,
        location: Location,
        showCurrentLocation: Boolean?,
        context: Context,
        isDebugUtilEnabled: Boolean?,
        currentLocation: String
    ): Resource<Cursor>

}
