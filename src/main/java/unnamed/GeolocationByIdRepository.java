package unnamed;

import com.google.maps.PlacesApi;
import com.google.maps.model.PlaceDetails;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.Geolocation;

/**
 * Finds the coordinates of a Places suggestion from its place id. configure() stores the request;
 * run() posts loading, then the location or an error.
 */
public class GeolocationByIdRepository extends ResourceTask {

    public String placeId;

    public GeolocationByIdRepository(ThreadPoster threadPoster) {
        super(threadPoster);
    }

    public void configure(String placeId, TaskCallback<Resource<Geolocation>> callback) {
        setCallback(callback);
        this.placeId = placeId;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            // The provider builds the shared Places context on first use.
            new PlacesAutocompleteProvider();
            PlaceDetails details = PlacesApi.placeDetails(PlacesAutocompleteProvider.Companion.getGeoApiContext(), placeId).await();
            postResult(Resource.success(new Geolocation(details.geometry.location.lat, details.geometry.location.lng)));
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
