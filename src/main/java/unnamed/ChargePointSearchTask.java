/*
 * Runs a charge point search in two steps: load stores the callback, fetches the API from the
 * repository manager and copies the filter values from a request wrapper into public fields, then
 * run builds a fresh wrapper from those fields and posts the API result to the callback. load must
 * come before run, since run calls chargePointApi and reads the copied fields. run first posts a
 * loading resource, then either the resource the API returned or an error resource when the call
 * throws IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.ChargePointRequestWrapper;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

public class ChargePointSearchTask extends ResourceTask {

    /**
     * Fixed at construction; each load call asks it for the API again.
     */
    public RepositoryManager repositoryManager;

    /**
     * Replaced on every load call, so run uses whichever API the manager returned most recently.
     */
    public ChargePointApi chargePointApi;
    public boolean spotWithVentajosoSocket;
    public List<ChargingSocketType> chargingSocketTypes;
    public boolean spotWithSocketAvailable;
    public Long userId;

    public boolean isPrPrinevio;

    public boolean otherSelected;
    public List<SpeedTypeFilter> speedTypes;
    /**
     * Boxed values that are copied and forwarded without checks, so any null from the request
     * reaches the new wrapper unchanged.
     */
    public Double latitudeMin, latitudeMax, longitudeMin, longitudeMax;
    public List<Integer> tagIds;
    public boolean severalLogicalSockets, severalPhysicalSockets;
    public List<Integer> parkingRestrictions;
    public boolean isInterop, isRestricted;
    public boolean costTime;
    public boolean isFree;
    public List<OperatorLoaderFilter> chargerOperators;
    public List<SitesTypeFilter> sitesTypes;

    public ChargePointSearchTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Copies the fields rather than keeping the request, so reassigning the request's fields after
     * load does not affect run, though the lists are still shared by reference.
     */
    public void load(ChargePointRequestWrapper request, TaskCallback<Resource<List<ChargePointResponse>>> callback) {
        setCallback(callback);
        this.chargePointApi = repositoryManager.getAppChargePointInterface();

        this.spotWithVentajosoSocket = request.spotWithSocketVentajosos;
        this.chargingSocketTypes = request.chargingPointTypes;
        this.spotWithSocketAvailable = request.spotWithSocketAvailable;
        this.userId = request.idUserLogged;
        this.isPrPrinevio =request.isPrPrinevio;
        this.otherSelected = request.isOtrosSelected;
        this.speedTypes = request.speedList;
        this.latitudeMin = request.latitudeMin;
        this.latitudeMax = request.latitudeMax;
        this.longitudeMin = request.longitudeMin;
        this.longitudeMax = request.longitudeMax;
        this.tagIds = request.tagIds;
        this.severalLogicalSockets = request.severalLogicalSockets;
        this.severalPhysicalSockets = request.severalPhysicalSockets;
        this.parkingRestrictions = request.parkingRestrictionsList;
        this.isInterop = request.isPrInterop;
        this.isRestricted = request.isPrRestricted;
        this.costTime = request.costTime;
        this.isFree = request.isFree;
        this.chargerOperators = request.chargerOperator;
        this.sitesTypes = request.sites;
    }

    @Override
    public void run() {
        Resource<List<ChargePointResponse>> request;
        // Posted before the remote call, so the callback sees a loading state before any result or
        // error.
        postResult(Resource.loading(null));

        try {

            // The constructor is positional, and here parkingRestrictions comes before tagIds and
            // costTime and isFree come before isInterop and isRestricted, unlike the order in
            // load; swapping these same-typed arguments would compile and silently misassign
            // filters.
            request = chargePointApi.findByFilters(
                    new ChargePointRequestWrapper(this.spotWithVentajosoSocket,
                            this.chargingSocketTypes,
                            this.spotWithSocketAvailable,
                            this.userId,
                            this.isPrPrinevio,
                            this.otherSelected,
                            this.speedTypes,
                            this.latitudeMin,
                            this.latitudeMax,
                            this.longitudeMin,
                            this.longitudeMax,
                            this.parkingRestrictions,
                            this.tagIds,
                            this.severalLogicalSockets,
                            this.severalPhysicalSockets,
                            this.costTime,
                            this.isFree,
                            this.isInterop,
                            this.isRestricted,
                            this.chargerOperators,
                            this.sitesTypes));
            postResult(request);



        } catch (IOException exception) {
            AzkargaLog.log(exception.getLocalizedMessage());
            // The error text is the exception's class string, for example "class
            // java.io.IOException", while the localized message only goes to the log.
            postResult(Resource.error(exception.getClass().toString(), null));
        }
    }
}
