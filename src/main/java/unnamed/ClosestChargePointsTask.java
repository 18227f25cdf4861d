/*
 * Fetches the charge points closest to a location as a background task. configure must come first:
 * it stores the result callback, takes the charge point API from the repository manager and keeps
 * every filter and the coordinates in fields. run posts a loading state and then the result of one
 * request built from those fields, or logs an IOException and posts an error.
 */
package unnamed;

import com.google.maps.model.LatLng;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.GetClosestCpRequestWrapper;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

public class ClosestChargePointsTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    /**
     * Null until configure sets it, so run relies on configure having been called first.
     */
    public ChargePointApi chargePointApi;

    public List<Integer> stationIds;
    public List<OperatorLoaderFilter> operatorFilters;
    public List<SitesTypeFilter> siteTypeFilters;
    public List<String> plugTypes;
    public List<String> statuses;
    public boolean availableOnly;
    public boolean publicOnly;
    public List<Integer> accessIds;
    public List<Integer> chargerIds;
    public double latitude;
    public double longitude;
    /**
     * Filled from configure's idLocations argument.
     */
    public List<Integer> locationIds;

    public ClosestChargePointsTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(List<Integer> stationIds, List<OperatorLoaderFilter> operatorFilters, List<SitesTypeFilter> siteTypeFilters, List<String> plugTypes, List<String> statuses, boolean availableOnly, boolean publicOnly, List<Integer> accessIds, List<Integer> chargerIds, double latitude, double longitude, List<Integer> idLocations, TaskCallback<Resource<List<ChargePointNewResponse>>> callback) {
        setCallback(callback);

        chargePointApi = repositoryManager.getAppChargePointInterface();

        this.stationIds = stationIds;
        this.operatorFilters = operatorFilters;
        this.siteTypeFilters = siteTypeFilters;
        this.plugTypes = plugTypes;
        this.statuses = statuses;
        this.availableOnly = availableOnly;
        this.accessIds = accessIds;
        this.chargerIds = chargerIds;
        this.latitude = latitude;
        this.longitude = longitude;
        this.publicOnly = publicOnly;
        this.locationIds = idLocations;
    }

    @Override
    public void run() {
        // Posted before the network call, so the callback sees loading first and the final result
        // second.
        postResult(Resource.loading(null));
        try {
            // latitude and longitude are joined into one LatLng; the other fields pass through in
            // the order the request wrapper takes them.
            postResult(chargePointApi.getClosestCp(new GetClosestCpRequestWrapper(stationIds, operatorFilters, siteTypeFilters, plugTypes, statuses, availableOnly, publicOnly, accessIds, chargerIds, new LatLng(latitude, longitude), locationIds)));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            // The message is the exception's class string, such as "class
            // java.net.SocketTimeoutException", and the data is null.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
