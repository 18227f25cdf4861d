/*
 * Loads a station's charge points, converts them into SocketGroupInfo rows and publishes them,
 * sorted, through the spots LiveData; it also adds and removes favourites. Each request is first
 * set up on an action object together with a callback, then started by passing that object to
 * dispatcher.checkSession, and the callback routes the Resource into a handle*Response method. In
 * those handlers, REFRESH_TOKEN_RETRY resends the same action through the dispatcher, errors are
 * reported, and every other outcome of a favourite change reloads the station. When a location is
 * set, a distance calculator must also be set, because processSpots then computes a distance for
 * each row.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.Geolocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChargingSpotsViewModel extends BaseViewModel {
    /**
     * Holds the load callback, and is resent as-is when the token has to be refreshed.
     */
    public final RetryAction retryAction;
    public SaveAction saveAction;
    public final CredentialsLoader dispatcher;
    public Location location;
    public SpotConverter converter;
    /**
     * Updated with postValue, so results may be delivered from a background thread.
     */
    public MutableLiveData<List<SocketGroupInfo>> spots = new MutableLiveData<>();
    /**
     * Starts at 0. setFavouriteCount uses setValue, so it must be called on the main thread.
     */
    public MutableLiveData<Integer> favouriteCount = new MutableLiveData<>(0);
    public FavoriteUseCase remoteSource;
    public DistanceCalculator distanceCalculator;

    public ChargingSpotsViewModel(RetryAction retryAction, SaveAction saveAction, CredentialsLoader dispatcher, SpotConverter converter, FavoriteUseCase remoteSource) {
        this.retryAction = retryAction;
        this.saveAction = saveAction;
        this.dispatcher = dispatcher;
        this.converter = converter;
        this.remoteSource = remoteSource;
    }

    /**
     * Compares the alias when there is one, otherwise the name, ignoring case by upper-casing
     * both, and breaks ties by address with null treated as empty. Example: alias "beta" against
     * name "Alpha" gives "BETA" after "ALPHA", so the second row sorts first.
     */
    public static int compareByName(SocketGroupInfo first, SocketGroupInfo second) {
        String station1 = (first.hasAlias()) ? first.getAlias() : first.getName();
        String station2 = (second.hasAlias()) ? second.getAlias() : second.getName();
        String address1 = first.getAddress();
        String address2 = second.getAddress();

        if (address1 == null) {
            address1 = "";
        }
        if (address2 == null) {
            address2 = "";
        }
        int result = station1.toUpperCase().compareTo(station2.toUpperCase());
        if (result == 0) {
            result = address1.toUpperCase().compareTo(address2.toUpperCase());
        }
        return result;
    }

    /**
     * Divides the calculator's result by 1000, so 2500 gives 2.5. Returns 0 when no location is
     * set or when the calculator returns null.
     */
    public float distanceKm(ChargingSpot spot) {
        if (location != null) {
            Geolocation userLocation = new Geolocation(location.getLatitude(), location.getLongitude());
            Long distance = distanceCalculator.calculate(userLocation, spot.getGeolocation(), AzkargaApplication.getInstance(), AzkargaApplication.getInstance().getLanguage());
            if (distance != null) {
                return distance / 1000.0f;
            }
        }
        return 0;
    }

    public LiveData<List<SocketGroupInfo>> getSpots() {

        return spots;
    }

    /**
     * Binds the callback to this station id before starting the session check; REFRESH_TOKEN_RETRY
     * later resends this same prepared action.
     */
    public void loadChargePoints(Long stationPointId) {
        retryAction.prepare((r) -> onChargePointsLoaded(stationPointId, r));
        dispatcher.checkSession(retryAction);
    }

    public LiveData<Integer> getFavouriteCount() {
        return favouriteCount;
    }

    /**
     * Returns true while the stored count is 0, 1 or 2 and increments it each time, so the hint
     * shows at most three times. From 3 upward it returns false without writing; resetHintCount
     * sets 3 and so hides the hint.
     */
    public boolean shouldShowHint(Context context) {
        int count = GeneralDataShared.getInstance(context).getHintCount();
        boolean showHint = count < 3;
        if (showHint) {
            GeneralDataShared.getInstance(context).setHintCount(count + 1);
        }
        return showHint;
    }

    /**
     * These three adapters only reorder the callback's arguments to match each handler.
     */
    public final void onChargePointsLoaded(Long stationPointId, Resource r) {
        handleChargePointsResponse(stationPointId, r);
    }

    public final void onFavouriteAdded(Long stationPointId, Resource r) {
        handleAddFavouriteResponse(r, stationPointId);
    }

    public final void onFavouriteRemoved(Long stationPointId, Resource r) {
        handleRemoveFavouriteResponse(stationPointId, r);
    }

    public void addFavourite(Long idStation, String idChargePoint) {
        AddFavoriteRequest addFavoriteRequest = new AddFavoriteRequest(idStation, idChargePoint);
        // The request is stored on remoteSource before checkSession runs it, which is what lets a
        // token retry resend it unchanged.
        remoteSource.execute(addFavoriteRequest, (r) -> onFavouriteAdded(idStation, r));
        dispatcher.checkSession(remoteSource);
    }

    /**
     * Common handling runs first with the default config, then the status picks the follow-up; a
     * status with no case gets no further handling.
     */
    public void handleChargePointsResponse(Long stationPointId, Resource<List<ChargePointResponse>> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().defaultConfig());
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (dispatcher != null && retryAction != null) {
                    dispatcher.checkSession(retryAction);
                }
                break;
            case ERROR:
                serverError();
                break;
            case API_ERROR:
                apiError(resource.apiError);
                break;
            case SUCCESS:
                processSpots(stationPointId, resource.data);
                break;
        }
    }

    /**
     * With a location set, each row's coordinates go into a temporary ChargingSpot so that
     * distanceKm can measure them, and the result is stored through setPowerLimit. The list is
     * sorted in place before it is posted.
     */
    public void processSpots(Long stationPointId, List<ChargePointResponse> chargePointResponses) {
        List<SocketGroupInfo> spots = converter.convert(stationPointId, chargePointResponses);
        if (location != null) {
            for (SocketGroupInfo charge : spots) {
                ChargingSpot spot = new ChargingSpot();
                spot.setGeolocation(new Geolocation(charge.getLatitude(), charge.getLongitude()));
                charge.setPowerLimit(distanceKm(spot));
            }
        }
        sortSpots(spots);
        this.spots.postValue(spots);
    }

    /**
     * The long parameter receives the station id passed from onFavouriteAdded. The loading
     * indicator is turned off, and every outcome except a token retry reloads that station.
     */
    public void handleAddFavouriteResponse(Resource<Void> resource, long chargePointId) {
        RequestConfig config = new RequestConfigBuilder().actionConfig();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (dispatcher != null && remoteSource != null) {
                    // Re-sends the request remoteSource was last executed with.
                    dispatcher.checkSession(remoteSource);
                }
                break;
            case ERROR:
                serverError();
                loadChargePoints(chargePointId);
                break;
            case API_ERROR:
                apiError(resource.apiError);
                loadChargePoints(chargePointId);
                break;
            case SUCCESS:
                loadChargePoints(chargePointId);
                break;
        }
    }

    /**
     * Same pattern as adding a favourite, but a token retry resends saveAction with the ids it was
     * last given.
     */
    public void handleRemoveFavouriteResponse(Long stationPointId, Resource<Void> resource) {
        RequestConfig config = new RequestConfigBuilder().actionConfig();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (dispatcher != null && saveAction != null) {
                    dispatcher.checkSession(saveAction);
                }
                break;
            case ERROR:
                serverError();
                loadChargePoints(stationPointId);
                break;
            case API_ERROR:
                apiError(resource.apiError);
                loadChargePoints(stationPointId);
                break;
            case SUCCESS:
                loadChargePoints(stationPointId);
                break;
        }
    }

    /**
     * Only the supply ids of the given rows are sent; id is kept just to reload that station when
     * the response arrives.
     */
    public void removeFavourites(Long id, List<SocketGroupInfo> favourites) {
        List<Long> favouriteIds = new ArrayList<>();
        for (SocketGroupInfo favourite : favourites) {
            favouriteIds.add(favourite.getSupplyId());
        }
        saveAction.execute(favouriteIds, (r) -> onFavouriteRemoved(id, r));
        dispatcher.checkSession(saveAction);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setDistanceCalculator(DistanceCalculator distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }

    public void resetHintCount(Context context) {
        GeneralDataShared.getInstance(context).setHintCount(3);
    }

    /**
     * Sorts in place and returns the same list instance.
     */
    public List<SocketGroupInfo> sortSpots(List<SocketGroupInfo> spots) {
        // sort list
        Collections.sort(spots, (a1, a2) -> compareByName(a1, a2));
        return spots;
    }

    public void setFavouriteCount(int size) {
        this.favouriteCount.setValue(size);
    }
}
