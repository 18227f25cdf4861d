/*
 * Turns map filters into charge point queries, sends them through AppChargePointApi and wraps each
 * answer in a Resource. Apart from findAll, which only fills a default ChargePointRequestWrapper
 * and delegates to findByFilters, each public method calls checkSession first, builds a request
 * object, executes the API call and hands the response to parseResponse. A
 * SessionRequiredException or SessionExpiredException is turned into redirectToLogin() instead.
 * The private helpers convert the wrapper's selectable filters into the integer and string lists
 * that the request constructors take. findByFilters and getGroupChargePoints choose between two
 * constructor shapes by Environments.isProduction(), and getChargingPointTypes makes the same
 * check on its own.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper.Conector;
import com.prinevio.azkarga.data.mapper.OperatorLoaderTypeDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.ClosestCpRequest;
import com.prinevio.azkarga.data.model.map.CuprPhotosRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsListRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.model.map.ImageInfoResponse;
import com.prinevio.azkarga.data.model.map.SearchChargePointRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AppChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.ChargePointRequestWrapper;
import com.prinevio.azkarga.domain.model.ChargingPointType;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.ChargingSpeedType;
import com.prinevio.azkarga.domain.model.GetClosestCpRequestWrapper;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.OperatorLoaderTypes;
import com.prinevio.azkarga.domain.model.SitesMapType;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import unnamed.ChargePointApi;
import unnamed.DateFormatter;
import androidx.annotation.Nullable;

public class AppChargePointRepository extends Repository implements ChargePointApi {

    /**
     * Used by getSocketIdInteger when the wrapper's socket list is null, so null means every
     * ChargingSocketType while an empty list means none. Arrays.asList gives a fixed-size view, so
     * nothing may be added to or removed from it.
     */
    private static final List<ChargingSocketType> ALL_CHARGING_SOCKET_TYPES = Arrays.asList(ChargingSocketType.values());

    private final AppChargePointApi api;
    /**
     * Maps each ChargingSocketType to a Conector, whose id is what the requests carry.
     */
    private final ChargingSocketTypeDataMapper mapper;

    public AppChargePointRepository(OauthApi tokenApi, Gson gson, AppChargePointApi api, ChargingSocketTypeDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * Keeps only filters that are selected and have a non-null type, and maps each through
     * OperatorLoaderTypeDataMapper.Companion.reverseMap to an integer, in input order. A null list
     * gives an empty list, and two selected filters of the same type give that code twice.
     */
    private List<Integer> getChargerOperator(@Nullable List<OperatorLoaderFilter> chargerOperator) {
        List<Integer> chargerOperators = new ArrayList<>();

        if (chargerOperator == null) {
            return chargerOperators;
        }
        for (int i = 0; i < chargerOperator.size(); i++) {
            if (chargerOperator.get(i).isSelected() ){
                OperatorLoaderTypes type = chargerOperator.get(i).getType();
                if (type!=null) {
                    chargerOperators.add(OperatorLoaderTypeDataMapper.Companion.reverseMap(type));
                }

            }
        }
        return chargerOperators;
    }

    /**
     * Builds the socket status filter: [1] when only spots with an available socket are wanted,
     * otherwise an empty list.
     */
    private List<Integer> getChargingPointStatus(boolean spotWithSocketAvailable) {
        List<Integer> listStatus = new ArrayList<>();

        if (spotWithSocketAvailable){
            listStatus.add(1);
        }

        return listStatus;
    }

    /**
     * Prinevio adds P and R. The interop and restricted flags count only outside production and
     * are ignored in production. For example, all three true outside production gives [P, R, I];
     * in production it gives [P, R].
     */
    private List<String> getChargingPointTypes(boolean isPrPrinevio, boolean isPrInterop, boolean isPrRestricted) {
        List<String> chargingPointTypes = new ArrayList<>();

        if (isPrPrinevio) {
            chargingPointTypes.add(String.valueOf(ChargingPointType.P));
            chargingPointTypes.add(String.valueOf(ChargingPointType.R));
        }

        if (!Environments.isProduction()) {
            if (isPrInterop) {
                chargingPointTypes.add(String.valueOf(ChargingPointType.I));
            }
            if (isPrRestricted) {
                // R may already be present from the Prinevio flag, so it is added only once.
                if (!chargingPointTypes.contains(String.valueOf(ChargingPointType.R))) {
                    chargingPointTypes.add(String.valueOf(ChargingPointType.R));
                }
            }
        }
        return chargingPointTypes;
    }

    /**
     * Collects name() of each selected site filter with a non-null type, in input order, and a
     * null list gives an empty list. Because the enum constant name is what is sent, renaming a
     * SitesMapType constant changes the request.
     */
    private List<String> getSites(@Nullable List<SitesTypeFilter> sites) {
        List<String> sitesList = new ArrayList<>();

        if (sites == null) {
            return sitesList;
        }
        for (int i = 0; i < sites.size(); i++) {
            if (sites.get(i).isSelected() ){
                SitesMapType type = sites.get(i).getType();
                if (type!=null) {
                    sitesList.add(type.name());
                }
            }
        }
        return sitesList;
    }

    /**
     * Maps each chosen socket type, or all types when the list is null, to connector ids. A
     * connector whose desc is "General" adds no id of its own, and CCS1 also brings the CCS1CABLE
     * id, so [CCS1] with isOtrosSelected false yields [CCS1 id, CCS1CABLE id]. A non-null empty
     * list yields no ids before the "others" block. Duplicates are kept: a type listed twice gives
     * its id twice.
     */
    private List<Integer> getSocketIdInteger(List<ChargingSocketType> chargingPointTypes, boolean isOtrosSelected) {
        List<Integer> socketTypes = new ArrayList<>();
        // The ternary picks the fallback list for each call; the caller's list is only read, never
        // modified.
        for (ChargingSocketType chargingSocketType : chargingPointTypes == null ? ALL_CHARGING_SOCKET_TYPES : chargingPointTypes) {
            Conector connector = mapper.reverseMap(chargingSocketType);

            if (!connector.getDesc().equals("General")){
                socketTypes.add(connector.getId());
            }
            if (connector.equals(Conector.CCS1)) {
                socketTypes.add(Conector.CCS1CABLE.getId());
            }

        }
        boolean otros=isOtrosSelected;
        // The ids below are appended after the mapped ones, without checking whether any are
        // already in the list.
        if (otros){
            // connector ids grouped under "others"
            socketTypes.add(8);
            socketTypes.add(9);
            socketTypes.add(10);
            socketTypes.add(11);
            socketTypes.add(12);
            socketTypes.add(13);
            socketTypes.add(14);
            socketTypes.add(15);
            socketTypes.add(16);
            socketTypes.add(17);
            socketTypes.add(18);
            socketTypes.add(19);
            socketTypes.add(20);
            socketTypes.add(21);
            socketTypes.add(22);
            socketTypes.add(23);
            socketTypes.add(27);
            socketTypes.add(29);
            socketTypes.add(30);
        }
        return socketTypes;
    }

    /**
     * Turns each selected speed filter into its ChargingSpeedType number, in input order. The list
     * must not be null. A selected filter whose type is null makes requireNonNull throw
     * NullPointerException, rather than being skipped as in getChargerOperator and getSites.
     */
    private List<Integer> getSpeed(List<SpeedTypeFilter> speed) {
        List<Integer> speedNumbers = new ArrayList<>();

        for (int i = 0; i < speed.size(); i++) {
            if (speed.get(i).isSelected()){
                ChargingSpeedType type = speed.get(i).getType();
                Objects.requireNonNull(type);
                speedNumbers.add(type.getNumber());
            }
        }
        return speedNumbers;
    }

    /**
     * Queries one bounding box with a minimum intensity and otherwise default filters. Only
     * minIntensity and the four coordinates come from the caller, and the remaining positional
     * arguments are fixed flags, empty lists and a null. The arguments must stay in
     * ChargePointRequestWrapper's constructor order, because many neighbouring ones share a type
     * and a swap would still compile.
     */
    public Resource<List<ChargePointResponse>> findAll(Long minIntensity, Double latitudeMin, Double latitudeMax, Double longitudeMin, Double longitudeMax) throws IOException {
        List<Integer> parkingRestrictionsList = Collections.emptyList();
        List<ChargingSocketType> chargingSocket = new ArrayList<>();
        ChargePointRequestWrapper chargePointRequestWrapper = new ChargePointRequestWrapper(true,
                chargingSocket,
                false,
                minIntensity,
                false,
                true,
                new ArrayList<>(),
                latitudeMin,
                latitudeMax,
                longitudeMin,
                longitudeMax,
                parkingRestrictionsList,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                new ArrayList<>(),
                new ArrayList<>());
        return findByFilters(chargePointRequestWrapper);
    }

    /**
     * Converts every filter of the wrapper through the private helpers and posts one list request.
     * The helpers run while the request is built, so a NullPointerException from getSpeed escapes
     * before any network call is made. An IOException from execute() reaches the caller, because
     * only session exceptions are caught.
     */
    @Nullable
    @Override
    public Resource<List<ChargePointResponse>> findByFilters(ChargePointRequestWrapper chargePointRequestWrapper) throws IOException {
        try {
            checkSession(false);
            ChargePointListRequest request;
            // The two branches call different ChargePointListRequest constructors. Production
            // sends operators before tagIds and leaves out the multi-socket, cost-time and free
            // flags. Keep each argument list in the order of its own constructor.
            if (Environments.isProduction()) {
                // Because getChargingPointTypes also drops interop and restricted in production,
                // this branch sends at most [P, R] as types, whatever those two flags say.
                request = new ChargePointListRequest(
                        chargePointRequestWrapper.spotWithSocketVentajosos,
                        getChargingPointTypes(chargePointRequestWrapper.isPrPrinevio,chargePointRequestWrapper.isPrInterop,chargePointRequestWrapper.isPrRestricted),
                        getSocketIdInteger(chargePointRequestWrapper.chargingPointTypes, chargePointRequestWrapper.isOtrosSelected),
                        false,
                        getSpeed(chargePointRequestWrapper.speedList),
                        getChargingPointStatus(chargePointRequestWrapper.spotWithSocketAvailable),
                        chargePointRequestWrapper.latitudeMin,
                        chargePointRequestWrapper.latitudeMax,
                        chargePointRequestWrapper.longitudeMin,
                        chargePointRequestWrapper.longitudeMax,
                        chargePointRequestWrapper.parkingRestrictionsList,
                        getChargerOperator(chargePointRequestWrapper.chargerOperator),
                        chargePointRequestWrapper.tagIds,
                        getSites(chargePointRequestWrapper.sites)

                );
            } else {
                // Here all three type flags count: for example, interop alone gives [I] and
                // restricted alone gives [R].
                request = new ChargePointListRequest(
                        chargePointRequestWrapper.spotWithSocketVentajosos,
                        getChargingPointTypes(chargePointRequestWrapper.isPrPrinevio,chargePointRequestWrapper.isPrInterop,chargePointRequestWrapper.isPrRestricted),
                        getSocketIdInteger(chargePointRequestWrapper.chargingPointTypes, chargePointRequestWrapper.isOtrosSelected),
                        false,
                        getSpeed(chargePointRequestWrapper.speedList),
                        getChargingPointStatus(chargePointRequestWrapper.spotWithSocketAvailable),
                        chargePointRequestWrapper.latitudeMin,
                        chargePointRequestWrapper.latitudeMax,
                        chargePointRequestWrapper.longitudeMin,
                        chargePointRequestWrapper.longitudeMax,
                        chargePointRequestWrapper.parkingRestrictionsList,
                        chargePointRequestWrapper.tagIds,
                        chargePointRequestWrapper.severalLogicalSockets,
                        chargePointRequestWrapper.severalPhysicalSockets,
                        chargePointRequestWrapper.costTime,
                        chargePointRequestWrapper.isFree,
                        getChargerOperator(chargePointRequestWrapper.chargerOperator),
                        getSites(chargePointRequestWrapper.sites)
                );
            }
            // parseResponse turns the executed response into the Resource returned to the caller;
            // getAccessToken() is called only after checkSession has passed.
            return parseResponse(api.getChargePointsList(getAccessToken(), request).execute());

        } catch (SessionRequiredException | SessionExpiredException e) {
            // Session problems come back as a Resource from redirectToLogin() rather than as an
            // exception, so callers must inspect the result; every method below handles them the
            // same way.
            return redirectToLogin();
        }
    }

    /**
     * Asks for all the given ids in one request through the cuprId field and returns one response
     * list.
     */
    @Override
    public Resource<List<ChargePointNewResponse>> findById(List<Long> chargePointId) throws IOException {
        try {
            checkSession(false);
            ChargePointRequest request = new ChargePointRequest();
            request.setCuprId(chargePointId);
            return parseResponse(api.getChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Uses the same getChargePoint endpoint as findById, but identifies the charge point by the
     * internalNumber field instead of the id list.
     */
    public Resource<List<ChargePointNewResponse>> findByInternalNumberPublic(String internalNumber, boolean native2FAEnabled) throws IOException {
        try {
            checkSession(false);
            ChargePointRequest request = new ChargePointRequest();
            request.setInternalNumber(internalNumber);
            return parseResponse(api.getChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Builds the same request as findByInternalNumberPublic; the only difference is
     * checkSession(true), where every other method in this class passes false.
     */
    public Resource<List<ChargePointNewResponse>> findByInternalNumberPrivate(String internalNumber, boolean native2FAEnabled, long cardId) throws IOException {
        try {
            checkSession(true);
            ChargePointRequest request = new ChargePointRequest();
            request.setInternalNumber(internalNumber);
            return parseResponse(api.getChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    public Resource<List<ChargePointNewResponse>> findBySerialNumber(String serialNumber, boolean native2FAEnabled) throws IOException {
        try {
            checkSession(false);
            ChargePointRequest request = new ChargePointRequest();
            request.setInternalNumber(serialNumber);
            return parseResponse(api.getChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> getClosestCp(GetClosestCpRequestWrapper getClosestCpRequest) throws IOException {
        try {
            checkSession(false);
            // This runs after checkSession, so a session error skips it, but it has already run if
            // the call below fails with IOException.
            SpotDetailFragment.setSheetDetached(false);
            // Latitude and longitude come from getUserLocation(), which therefore must not be
            // null; the other filters pass through unchanged.
            ClosestCpRequest request = new ClosestCpRequest(getClosestCpRequest.getParkingRestrictionsList(),
                    getClosestCpRequest.getChargePointTypesCodes(),
                    getClosestCpRequest.getConnectorsType(),
                    getClosestCpRequest.getFavoriteInd(),
                    getClosestCpRequest.getAdvantageous(),
                    getClosestCpRequest.getLoadSpeed(),
                    getClosestCpRequest.getSocketStatus(),
                    getClosestCpRequest.getUserLocation().lat,
                    getClosestCpRequest.getUserLocation().lng,
                    getClosestCpRequest.getTagIds());
            return parseResponse(api.getClosestCp(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    /**
     * Requests image metadata for all the given ids in one call; single images are fetched by
     * getCuprPicture.
     */
    @Override
    public Resource<List<ImageInfoResponse>> getCuprPhotosList(List<Long> cuprId) throws IOException {
        try {
            checkSession(false);
            CuprPhotosRequest cuprPhotosRequest = new CuprPhotosRequest(cuprId);
            return parseResponse(api.getCuprPhotos(getAccessToken(), cuprPhotosRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Sends the picture id as a string plus the current time, formatted by DateFormatter with the
     * pattern yyyy-MM-dd'T'HH:mm:ss. It passes no access token, though checkSession still runs
     * first. A null cuprPictureId throws NullPointerException at toString(), which the catch does
     * not handle.
     */
    @Override
    public Resource<ResponseBody> getCuprPicture(Integer cuprPictureId) throws IOException {

        try {
            checkSession(false);
            String date = DateFormatter.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
            return parseResponse(api.getCuprPicture(cuprPictureId.toString(), date).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Uses the same filter conversion as findByFilters, but for grouped results and with the
     * branch test reversed: the non-production branch comes first and adds the
     * severalLogicalSockets, severalPhysicalSockets, costTime and isFree flags. In both branches
     * the operators and sites follow the types right away, unlike in ChargePointListRequest, so
     * argument order cannot be copied between the two request classes.
     */
    @Override
    public Resource<List<GroupedChargePointsResponse>> getGroupChargePoints(
            ChargePointRequestWrapper chargePointRequestWrapper) throws IOException {
        try {
            checkSession(false);
            GroupedChargePointsListRequest request;
            if (!Environments.isProduction()) {
                request = new GroupedChargePointsListRequest(
                        chargePointRequestWrapper.spotWithSocketVentajosos,
                        getChargingPointTypes(chargePointRequestWrapper.isPrPrinevio,chargePointRequestWrapper.isPrInterop,chargePointRequestWrapper.isPrRestricted),
                        getChargerOperator(chargePointRequestWrapper.chargerOperator),
                        getSites(chargePointRequestWrapper.sites),
                        getSocketIdInteger(chargePointRequestWrapper.chargingPointTypes, chargePointRequestWrapper.isOtrosSelected),
                        false,
                        getSpeed(chargePointRequestWrapper.speedList),
                        getChargingPointStatus(chargePointRequestWrapper.spotWithSocketAvailable),
                        chargePointRequestWrapper.latitudeMin,
                        chargePointRequestWrapper.latitudeMax,
                        chargePointRequestWrapper.longitudeMin,
                        chargePointRequestWrapper.longitudeMax,
                        chargePointRequestWrapper.parkingRestrictionsList,
                        chargePointRequestWrapper.tagIds,
                        chargePointRequestWrapper.severalLogicalSockets,
                        chargePointRequestWrapper.severalPhysicalSockets,
                        chargePointRequestWrapper.costTime,
                        chargePointRequestWrapper.isFree
                );
            } else {
                request = new GroupedChargePointsListRequest(
                        chargePointRequestWrapper.spotWithSocketVentajosos,
                        getChargingPointTypes(chargePointRequestWrapper.isPrPrinevio,chargePointRequestWrapper.isPrInterop,chargePointRequestWrapper.isPrRestricted),
                        getChargerOperator(chargePointRequestWrapper.chargerOperator),
                        getSites(chargePointRequestWrapper.sites),
                        getSocketIdInteger(chargePointRequestWrapper.chargingPointTypes, chargePointRequestWrapper.isOtrosSelected),
                        false,
                        getSpeed(chargePointRequestWrapper.speedList),
                        getChargingPointStatus(chargePointRequestWrapper.spotWithSocketAvailable),
                        chargePointRequestWrapper.latitudeMin,
                        chargePointRequestWrapper.latitudeMax,
                        chargePointRequestWrapper.longitudeMin,
                        chargePointRequestWrapper.longitudeMax,
                        chargePointRequestWrapper.parkingRestrictionsList,
                        chargePointRequestWrapper.tagIds

                );
            }
            return parseResponse(api.getGroupedChargePointsList(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> searchChargePoint(String term) throws IOException {
        try {
            checkSession(false);
            // A null term is sent as an empty string; any other value, blank or not, goes to the
            // request as given.
            if (term == null) {
                term = "";
            }
            SearchChargePointRequest request = new SearchChargePointRequest(term);
            return parseResponse(api.searchChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
