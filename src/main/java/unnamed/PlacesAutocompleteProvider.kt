/*
 * Turns typed text into address suggestions from the Google Maps Places web service, returned as a
 * MatrixCursor wrapped in a Resource. queryAutocomplete gets predictions limited to country "ES"
 * near the location, then makes one place-details request per prediction and parses the address
 * parts into a row. queryAutocompleteWithLocation returns only descriptions, optionally after a
 * current-location row. All instances share one GeoApiContext kept in the companion, which init
 * rebuilds when the backend system property changes.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.provider.BaseColumns
import com.prinevio.azkarga.AzkargaApplication
import com.google.maps.GeoApiContext
import com.google.maps.PlacesApi
import com.google.maps.model.AddressComponent
import com.google.maps.model.AutocompletePrediction
import com.google.maps.model.ComponentFilter
import com.google.maps.model.LatLng
import com.google.maps.model.PlaceAutocompleteType
import com.prinevio.core.data.model.Resource
import java.util.Locale

class PlacesAutocompleteProvider : AutocompleteDataSource {

    data class AddressComponents(
        val streetName: String,
        val streetNumber: String,
        val subPremise: String,
        val city: String,
        val province: String,
        val postalCode: String
    )

    /**
     * geoApiContext lives in the companion, so only the first instance builds it and every later
     * instance reuses the same context, until the backend setting points elsewhere.
     */
    init {
        /**
         * The property is null when unset.
         */
        val backend = System.getProperty(ApiModule.BACKEND_URL_PROPERTY)
        /**
         * A null property equals a null stored backend, so an unset property keeps the existing
         * context instead of rebuilding it.
         */
        if (geoApiContext == null || backend != geoApiBackend) {
            // The Maps key comes from the manifest, as for the app's other Maps web-service clients;
            // the backend setting points the web services at that server.
            geoApiBackend = backend
            // baseUrlOverride is applied only when the property is set; otherwise the builder
            // keeps its own endpoint.
            geoApiContext = GeoApiContext.Builder().apiKey(AzkargaApplication.getInstance().getConfigValue("com.google.android.geo.API_KEY"))
                .apply { backend?.let { baseUrlOverride(it) } }.build()
        }
    }

    override fun queryAutocomplete(
        autocompleteColNames: Array<String>,
        secuence: String,
        location: Location,
        context: Context,
        isDebugUtilEnabled: Boolean?,
        currentLocation: String
    ): Resource<Cursor> {
        // The cursor is created before the try so the catch can return it, including any rows
        // already added.
        val suggests = MatrixCursor(autocompleteColNames)

        try {
            // await blocks the calling thread until the response arrives and throws on failure,
            // which the catch below handles.
            val results = fetchPredictions(secuence, location)
            // Receives the raw predictions before any row is built.
            onPredictions(context, isDebugUtilEnabled, results)
            results.forEachIndexed {
                index: Int, autocompletePrediction: AutocompletePrediction ->
                val suggestion = buildRow(index, autocompletePrediction)
                suggests.addRow(suggestion)
            }
            return Resource.success(suggests)
        } catch (exception: Exception) {
            // A failure part-way through, for example in the third details request, still returns
            // success with the two rows already added.
            return Resource.success(suggests)
        }
    }

    override fun queryAutocompleteWithLocation(
        autocompleteColNames: Array<String>,
        secuence: String,
        location: Location,
        showCurrentLocation: Boolean?,
        context: Context,
        isDebugUtilEnabled: Boolean?,
        currentLocation: String
    ): Resource<Cursor> {
        val suggests = MatrixCursor(autocompleteColNames)
        // The location is used only to bias the results toward it.
        val apiLocation = if (location != null) LatLng(location.latitude, location.longitude) else LatLng(0.0,0.0)

        try {
            // Results come back in the device's default language.
            val req = PlacesApi.placeAutocomplete(geoApiContext, secuence, null).language(Locale.getDefault().language)
            // Unlike fetchPredictions, this request has no country filter; it keeps the 3000 metre
            // radius and the geocode type.
            val results = req.location(apiLocation).radius(3000).types(PlaceAutocompleteType.GEOCODE).await()

            if (showCurrentLocation == true) {
                // Each row has two values, so autocompleteColNames must have exactly two columns.
                // addRow rejects a row whose length differs, and the catch then returns an error.
                suggests.addRow(arrayOf(0, currentLocation))
            }

            results.forEachIndexed { index, autoComple ->
                if (showCurrentLocation == true) {
                    // Ids shift by one so the current-location row keeps id 0. With three
                    // predictions the ids are 0, 1, 2 and 3.
                    suggests.addRow(arrayOf(index + 1, autoComple.description))
                } else {
                    suggests.addRow(arrayOf(index, autoComple.description))
                }
            }

            // A count of 1 means only the current-location row was added and there were no
            // predictions, so an empty cursor is returned instead.
            return if (showCurrentLocation == true && suggests.count == 1) {
                Resource.success(MatrixCursor(autocompleteColNames))
            } else {
                Resource.success(suggests)
            }
        } catch (ex: Exception) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for callers to see.
            if (ex is InterruptedException) Thread.currentThread().interrupt();
        }

        // Reached only when the request throws, so callers get an error with no cursor rather than
        // an empty cursor.
        return Resource.error(null, null)
    }

    /**
     * Types are matched by enum constant name. A later matching component overwrites an earlier
     * one for the same field. Fields with no match, or all fields when the array is null, stay
     * empty strings.
     */
    fun parseAddressComponents(addressComponents: Array<AddressComponent>?): AddressComponents {
        var streetName = ""
        var streetNumber = ""
        var subPremise = ""
        var city = ""
        var province = ""
        var postalCode = ""

        addressComponents?.forEach { addressComponent ->
            addressComponent.types?.forEach { componentType ->
                when (componentType.name) {
                    "STREET_NUMBER" -> streetNumber = addressComponent.longName
                    "LOCALITY" -> city = addressComponent.longName
                    "ADMINISTRATIVE_AREA_LEVEL_2" -> province = addressComponent.longName
                    "ROUTE" -> streetName = addressComponent.longName
                    "POSTAL_CODE" -> postalCode = addressComponent.longName
                    "SUBPREMISE" -> subPremise = addressComponent.longName
                }
            }

        }

        return AddressComponents(streetName, streetNumber, subPremise, city, province, postalCode)
    }

    fun fetchPredictions(secuence: String?, location: Location?): Array<AutocompletePrediction> {
        // A missing location, or missing coordinates, become 0.0.
        val apiLocation = LatLng(location?.latitude ?: .0, location?.longitude ?: .0)

        // Exceptions from await are not caught here; they reach the caller's catch.
        return PlacesApi.placeAutocomplete(geoApiContext, secuence, null)
            .location(apiLocation)
            .components(ComponentFilter.country("ES"))
            .radius(3000)
            .types(PlaceAutocompleteType.GEOCODE)
            .await()
    }

    fun onPredictions(context: Context?, isDebugUtilEnabled: Boolean?, results: Array<AutocompletePrediction>?) { }

    /**
     * The row has eight values, so the cursor used with it must have eight columns.
     */
    fun buildRow(pos: Int, result: AutocompletePrediction): Array<Any?> {
        val address = result.description
        val placeId = result.placeId
        // This details request also blocks, and any failure propagates to queryAutocomplete's
        // catch.
        val placeDetails = PlacesApi.placeDetails(geoApiContext, placeId).await()
        val addressComponents = parseAddressComponents(placeDetails.addressComponents)

        return arrayOf(pos,
            address,
            addressComponents.streetName,
            addressComponents.streetNumber,
            addressComponents.subPremise,
            addressComponents.city,
            addressComponents.province,
            addressComponents.postalCode
        )
    }

    companion object {
        /**
         * Shared by every instance and written only by init.
         */
        var geoApiContext: GeoApiContext? = null
        var geoApiBackend: String? = null
    }

    /**
     * ID uses BaseColumns._ID, which gives the cursor the standard id column.
     */
    enum class SuggestionColumn(val columnName: String) {
        ID(BaseColumns._ID),
        SUGGEST_COLUMN_TEXT_1("suggest_text_1"),
        STREET_NAME("streetName"),
        STREET_NUMBER("streetNumber"),
        CITY("city"),
        PROVINCE("province"),
        POSTAL_CODE("postalCode"),
        SUB_PREMISE("subpremise")
    }

}
