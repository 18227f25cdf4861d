/*
 * Fetches favourite charge points from FavoriteEvaApi and turns the caller's filter choices into a
 * ChargePointListRequest. findAllByAccountId first checks the session inherited from Repository.
 * Private helpers then build each list in the request: point types, connector ids, speed levels
 * and status, along with the two latitude/longitude corners. The call runs synchronously with the
 * access token, and parseResponse wraps the reply in a Resource. A missing or expired session
 * yields the redirectToLogin result instead.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.repository.datasource.api.FavoriteEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.ChargingPointType;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.FavouriteEvaDataSource;

public class FavouriteEvaRepository extends Repository implements FavouriteEvaDataSource {

    /**
     * Built once from the enum values. It serves as the fallback when no socket list is given and
     * as the "every type chosen" test in getSocketIdInteger. Arrays.asList gives a fixed-size
     * list, and nothing here changes it.
     */
    private static final List<ChargingSocketType> ALL_CHARGING_SOCKET_TYPES = Arrays.asList(ChargingSocketType.values());

    private FavoriteEvaApi api;
    private final ChargingSocketTypeDataMapper mapper;

    public FavouriteEvaRepository(TokenApi tokenApi, Gson gson, FavoriteEvaApi api, ChargingSocketTypeDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * Returns [1] when selected is true and an empty list otherwise. findAllByAccountId passes its
     * available flag here, so available false puts an empty status list in the request.
     */
    private List<Integer> getChargingPointStatus(boolean selected) {
        List<Integer> cps = new ArrayList<>();
        if (selected) {
            cps.add(1);
        }
        return cps;
    }

    /**
     * Points of type P and R are always requested; I and N only when selectedType is false.
     */
    private List<String> getChargingPointTypes(boolean selectedType) {

        // String.valueOf uses the constant's toString, so each entry is that text form. For
        // example, selectedType true gives two entries and false gives four.
        List<String> cpNeeded = new ArrayList<>();
        cpNeeded.add(String.valueOf(ChargingPointType.P));
        cpNeeded.add(String.valueOf(ChargingPointType.R));
        if (!selectedType) {
            cpNeeded.add(String.valueOf(ChargingPointType.I));
            cpNeeded.add(String.valueOf(ChargingPointType.N));
        }

        return cpNeeded;
    }

    /**
     * An empty result is returned when every socket type is chosen and anyConnector is set, so no
     * connector filter is sent. A null types list falls back to every socket type first.
     */
    private List<Integer> getSocketIdInteger(List<ChargingSocketType> types, boolean anyConnector) {
        List<Integer> connectors = new ArrayList<>();

        // Reassigning the parameter only changes the local reference; the caller's list is left as
        // it was.
        if (types == null) {
            types = ALL_CHARGING_SOCKET_TYPES;
        }
        // containsAll ignores order and duplicates, so a list holding every constant in any order
        // passes. With anyConnector false, every type is still mapped one by one below.
        if (types.containsAll(ALL_CHARGING_SOCKET_TYPES) && anyConnector) {
            return connectors;
        }

        // Each type goes through reverseMap, and the id of the result is added. Duplicate types
        // therefore give duplicate ids, in the caller's order.
        for (ChargingSocketType type : types) {
            connectors.add(mapper.reverseMap(type).getId());
        }

        // Reached with anyConnector set only when not every socket type was chosen. The 23 fixed
        // ids from 8 through 30 are appended after the mapped ones, so two chosen types give 25
        // entries.
        if (anyConnector) {
            connectors.add(8);
            connectors.add(9);
            connectors.add(10);
            connectors.add(11);
            connectors.add(12);
            connectors.add(13);
            connectors.add(14);
            connectors.add(15);
            connectors.add(16);
            connectors.add(17);
            connectors.add(18);
            connectors.add(19);
            connectors.add(20);
            connectors.add(21);
            connectors.add(22);
            connectors.add(23);
            connectors.add(24);
            connectors.add(25);
            connectors.add(26);
            connectors.add(27);
            connectors.add(28);
            connectors.add(29);
            connectors.add(30);
        }

        return connectors;
    }

    /**
     * Collects the 1-based positions of the selected entries; selected flags [false, true, true]
     * give [2, 3]. When none is selected, or the list is empty, the result is [1, 2, 3, 4, 5]. A
     * null list throws NullPointerException at size().
     */
    private List<Integer> getSpeed(List<SpeedTypeFilter> speedTypeFilterList) {

        List<Integer> response = new ArrayList<>();

        boolean empty = true;

        for (int i = 0; i < speedTypeFilterList.size(); i++) {
            if (speedTypeFilterList.get(i).isSelected()) {
                response.add(i + 1);
                empty = false;
            }
        }

        if (empty) {
            response.add(1);
            response.add(2);
            response.add(3);
            response.add(4);
            response.add(5);
        }

        return response;
    }

    /**
     * execute() blocks the calling thread. IOException from the network call propagates to the
     * caller, because only the two session exceptions are caught.
     */
    @Override
    public Resource<List<ChargePointResponse>> findAllByAccountId(List<ChargingSocketType> chargingSockets, boolean available, Long maxDistanceKm, boolean subscription, boolean anyConnector, List<SpeedTypeFilter> speedTypeFilterList, Double lat1, Double lon1, Double lat2, Double lon2) throws IOException {
        try {
            checkSession(false);

            List<String> cp = getChargingPointTypes(subscription);

            // The constructor arguments are positional: point types, connector ids, a fixed true
            // flag, speed levels, the status list, then the two coordinate pairs in the order
            // received.
            ChargePointListRequest chargePointListRequest = new ChargePointListRequest(getChargingPointTypes(subscription), getSocketIdInteger(chargingSockets, anyConnector),
                    true, getSpeed(speedTypeFilterList), getChargingPointStatus(available), lat1, lon1, lat2, lon2);

            // getAccessToken is read only after checkSession has returned without throwing.
            Response<List<ChargePointResponse>> response = api.getFavoritesList(getAccessToken(), chargePointListRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
