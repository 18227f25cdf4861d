/*
 * Queries charge points from the charging-point API. The map searches (findByFilters,
 * getGroupChargePoints, and findAll as a preset of findByFilters) turn filter choices into lists
 * of point types, socket ids, speeds and statuses. They send these together with the map bounds
 * and zoom in one request. Lookups by id, internal number or serial number share a single request
 * type. findByIdInList splits a long id list into batches, sized by a shared-preferences value,
 * and joins the results. Every call checks the session first, answers session exceptions with
 * redirectToLogin's result, and lets a network IOException reach the caller.
 */
package com.prinevio.azkarga.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsListRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.ChargingPointType;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import unnamed.ChargingSpotDataSource;
import com.prinevio.core.data.model.Resource;

public class NewChargingSpotRepository extends Repository implements ChargingSpotDataSource {
    /**
     * A fixed-size list of every enum value, used only when the socket filter list is null.
     */
    private static final List<ChargingSocketType> ALL_CHARGING_SOCKET_TYPES = Arrays.asList(ChargingSocketType.values());
    /**
     * Serves as both the shared-preferences file name and the key inside that file for the batch
     * size.
     */
    private static final String maxItemsGetChargePoints = "MaxItemsGetChargePoints";
    private final ChargingPointEvaApi api;
    private final ChargingSocketTypeDataMapper mapper;
    public List<String> speedList = Arrays.asList("1", "2", "3", "4", "5");


    public NewChargingSpotRepository(TokenApi tokenApi, Gson gson, ChargingPointEvaApi api, ChargingSocketTypeDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * Returns a new list holding the single value 1 when onlyAvailable is true, and an empty list
     * otherwise.
     */
    private List<Integer> getChargingPointStatus(boolean onlyAvailable) {

        List<Integer> status = new ArrayList<>();

        if (onlyAvailable) {
            status.add(1);
        }

        return status;
    }


    /**
     * Returns the string forms of ChargingPointType.P and R when includePublic is true, and an
     * empty list otherwise.
     */
    private List<String> getChargingPointTypes(boolean includePublic) {

        List<String> types = new ArrayList<>();

        if (includePublic) {
            types.add(String.valueOf(ChargingPointType.P));
            types.add(String.valueOf(ChargingPointType.R));
        }

        return types;
    }

    /**
     * Each filter is mapped back through the mapper, and its id is kept unless its description
     * equals "General" exactly. With allProtocols, the fixed ids 8 through 30 are appended after
     * the mapped ones. Duplicates are not removed, so a mapped id inside that range appears twice.
     */
    private List<Integer> getSocketIdInteger(List<ChargingSocketType> filters, boolean allProtocols) {

        List<Integer> idList = new ArrayList<>();

        // Null selects every socket type. An empty list instead maps nothing, leaving only the
        // fixed ids when allProtocols is set.
        if (filters == null) {
            filters = ALL_CHARGING_SOCKET_TYPES;
        }

        for (ChargingSocketType filter : filters) {
            ChargingSocketTypeDataMapper.Conector contype = mapper.reverseMap(filter);
            if (!contype.getDesc().equals("General")) {
                idList.add(contype.getId());
            }

        }

        // Appends 23 ids, 8 to 30 inclusive, in ascending order. For example, one filter that maps
        // to id 2, plus allProtocols, gives [2, 8, 9, …, 30].
        if (allProtocols) {
            idList.add(8);
            idList.add(9);
            idList.add(10);
            idList.add(11);
            idList.add(12);
            idList.add(13);
            idList.add(14);
            idList.add(15);
            idList.add(16);
            idList.add(17);
            idList.add(18);
            idList.add(19);
            idList.add(20);
            idList.add(21);
            idList.add(22);
            idList.add(23);
            idList.add(24);
            idList.add(25);
            idList.add(26);
            idList.add(27);
            idList.add(28);
            idList.add(29);
            idList.add(30);
        }

        return idList;
    }

    /**
     * Keeps the selected filters in input order and parses each type string as an int; for
     * example, selected types "1" and "3" give [1, 3]. A non-numeric type throws
     * NumberFormatException, and a null list throws NullPointerException, so callers pass an empty
     * list when there is no speed filter.
     */
    private List<Integer> getSpeed(List<SpeedTypeFilter> speedFilters) {
        List<Integer> speedFiltered = new ArrayList<>();
        for (int i = 0; i < speedFilters.size(); i++) {
            if (speedFilters.get(i).isSelected()) {
                speedFiltered.add(Integer.parseInt(speedFilters.get(i).getType()));
            }
        }
        return speedFiltered;
    }

    public Resource<List<ChargePointResponse>> findAll(Long userId, Double latitudeMax, Double longitudeMin, Double latitudeMin, Double zoom) throws IOException {
        // Passes an empty socket list rather than null, so no mapped socket ids are sent. Only the
        // fixed ids 8 to 30 go out, since allProtocols is true. Point types, statuses and speeds
        // are all sent as empty lists.
        return findByFilters(Collections.emptyList(),
                false,
                userId,
                false,
                true,
                new ArrayList<>(), latitudeMax, longitudeMin, latitudeMin, zoom);

    }

    @Override
    public Resource<List<ChargePointResponse>> findByFilters(
            List<ChargingSocketType> socketTypeFilters, boolean onlyAvailable, Long userId,
            boolean includePublic, boolean allProtocols, List<SpeedTypeFilter> speedFilters, Double latitudeMax, Double longitudeMin, Double latitudeMin, Double zoom) throws IOException {
        try {
            // Runs before any filter list is built, so a session failure skips the conversion and
            // the call.
            checkSession(false);

            // The argument order must match the ChargePointListRequest constructor.
            // getGroupChargePoints repeats this same conversion for its grouped request.
            ChargePointListRequest request = new ChargePointListRequest(
                    getChargingPointTypes(includePublic),
                    getSocketIdInteger(socketTypeFilters, allProtocols),
                    false,
                    getSpeed(speedFilters),
                    getChargingPointStatus(onlyAvailable),
                    latitudeMax, longitudeMin, latitudeMin, zoom);


            Response<List<ChargePointResponse>> response = api.getChargePointsList(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> findById(List<Long> idList) throws IOException {
        try {
            checkSession(false);

            // Sends the ids only; the second field, which the number lookups below fill, stays
            // null.
            ChargePointRequest request = new ChargePointRequest(idList, null);

            Response<List<ChargePointNewResponse>> response = api.getChargePoint(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> findByIdInList(Long idUser, List<Long> idList, List<Boolean> status) throws IOException {
        try {
            checkSession(false);
            List<ChargePointNewResponse> resultChargePointList = new ArrayList<>();
            int iteraciones = 0;
            int sizeList = 0;
            // The batch size is read as a string from private shared preferences and defaults to
            // "5" when unset. A non-numeric stored value makes Integer.valueOf throw
            // NumberFormatException.
            int maxItems = Integer.valueOf(AzkargaApplication.getContext().getSharedPreferences(maxItemsGetChargePoints, Context.MODE_PRIVATE).getString(maxItemsGetChargePoints, "5"));
            List<List<Long>> totalChargePointIDList = new ArrayList<>();
            List<Long> chargePointIDList = new ArrayList<>();

            /*Se parten las llamadas a evaChargerAzkarga para que la peticion acepte un máximo de maxItems elementos*/
            if (idList.size() <= maxItems) { //Hasta maxItems elementos
                chargePointIDList.addAll(idList); //añadimos los idList
                totalChargePointIDList.add(chargePointIDList);//lista de listas a la que añadiremos los idList
            } else {
                // Walks idList in steps of maxItems and clips the last step to the list end. With
                // maxItems 5 and 12 ids, iteraciones goes 5, 10, 15, and the batches are
                // subList(0,5), (5,10) and (10,12). The loop stops once iteraciones reaches or
                // passes the size.
                while (iteraciones < idList.size()) {
                    iteraciones = iteraciones + maxItems;
                    if (iteraciones > idList.size()) { //Si te pasas del tamaño de la lista
                        // addAll copies the elements out of the subList view, so each batch is a
                        // standalone list.
                        chargePointIDList.addAll(idList.subList(sizeList, idList.size()));
                    } else {
                        chargePointIDList.addAll(idList.subList(sizeList, iteraciones));
                    }
                    sizeList = iteraciones;
                    totalChargePointIDList.add(chargePointIDList);
                    // A fresh list is needed here because the previous one is now held inside
                    // totalChargePointIDList and must not be refilled.
                    chargePointIDList = new ArrayList<>();
                }
            }

            /*Se hace una llamada por cada bloque*/
            for (int i = 0; i < totalChargePointIDList.size(); i++) {
                // Batches are fetched one after another through findById, which runs the session
                // check again for each batch.
                Resource<List<ChargePointNewResponse>> replacedResultChargePointList = findById(totalChargePointIDList.get(i)); //lista dividida en maxItems
                // A failed batch ends the lookup and its result is returned as is; an empty idList
                // yields one empty batch and one call.
                if (replacedResultChargePointList.status == Resource.Status.SUCCESS) {
                    resultChargePointList.addAll(replacedResultChargePointList.data);
                } else {
                    return replacedResultChargePointList;
                }
            }

            // The data of every successful batch is concatenated in batch order.
            return Resource.success(resultChargePointList);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> findByInternalNumberPrivate(String internalNumber, boolean allAddresses, long shareId) throws IOException {
        try {
            // Builds the same request as findByInternalNumberPublic; the difference is that true
            // is passed to checkSession.
            checkSession(true);

            // Sends an empty id list with the number in the second field, the reverse of what
            // findById sends.
            ChargePointRequest request = new ChargePointRequest(new ArrayList<>(), internalNumber);

            Response<List<ChargePointNewResponse>> response = api.getChargePoint(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ChargePointNewResponse>> findByInternalNumberPublic(String internalNumber, boolean allAddresses) throws IOException {
        try {
            checkSession(false);

            ChargePointRequest request = new ChargePointRequest(new ArrayList<>(), internalNumber);

            Response<List<ChargePointNewResponse>> response = api.getChargePoint(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Builds the same request as findByInternalNumberPublic, with the serial number in the field
     * the internal-number lookups use.
     */
    public Resource<List<ChargePointNewResponse>> findBySerialNumber(String serialNumber, boolean allAddresses) throws IOException {
        try {
            checkSession(false);

            ChargePointRequest request = new ChargePointRequest(new ArrayList<>(), serialNumber);

            Response<List<ChargePointNewResponse>> response = api.getChargePoint(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }


    @Override
    public Resource<List<GroupedChargePointsResponse>> getGroupChargePoints(
            List<ChargingSocketType> socketTypeFilters, boolean onlyAvailable, Long userId,
            boolean includePublic, boolean allProtocols, List<SpeedTypeFilter> speedFilters, Double latitudeMax, Double longitudeMin, Double latitudeMin, Double zoom) throws IOException {
        try {
            checkSession(false);

            // Uses the same filter conversion as findByFilters, but the request type and endpoint
            // are the grouped ones, and the reply is parsed as GroupedChargePointsResponse.
            GroupedChargePointsListRequest request = new GroupedChargePointsListRequest(
                    getChargingPointTypes(includePublic),
                    getSocketIdInteger(socketTypeFilters, allProtocols),
                    false,
                    getSpeed(speedFilters),
                    getChargingPointStatus(onlyAvailable),
                    latitudeMax, longitudeMin, latitudeMin, zoom);

            Response<List<GroupedChargePointsResponse>> response = api.getGroupedChargePointsList(getAccessToken(), request).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
