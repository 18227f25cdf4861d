/*
 * Loads charging-spot details for a list of location ids. It splits the ids into batches, requests
 * each batch from the charge-point API with the current access token, and maps every returned
 * ChargePointNewResponse to a ChargingSpot. The batch size comes from a private SharedPreferences
 * entry and defaults to 5. getChargingSpotDetailList checks the session, builds batches with
 * getFinalIdList, then calls getPrDetails per batch, which checks the session again before each
 * request. Session exceptions at either level become the redirectToLogin result, while IOException
 * from the network call propagates.
 */
package com.prinevio.azkarga.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AppChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.SpotDetailDataSource;

public class SpotDetailRepository extends Repository implements SpotDetailDataSource {

    /**
     * Used both as the SharedPreferences file name and as the key inside it that holds the batch
     * size as a string.
     */
    private static final String MAX_ITEMS_GET_CHARGE_POINTS = "MaxItemsGetChargePoints";
    private static final boolean TEST_MOCK_INTER = false;

    private final ChargingSpotDataMapper chargingSpotDataMapper;
    private final AppChargePointApi chargingPointEvaApi;

    public SpotDetailRepository(OauthApi apiToken,
                                Gson gson,
                                AppChargePointApi chargingPointEvaApi,
                                ChargingSpotDataMapper chargingSpotDataMapper) {
        super(apiToken, gson);
        this.chargingPointEvaApi = chargingPointEvaApi;
        this.chargingSpotDataMapper = chargingSpotDataMapper;
    }

    /**
     * With a single batch, an API_ERROR or ERROR from it is returned as such. With several batches
     * a failing batch is simply left out, so three batches where the second fails yield success
     * with the spots of the first and third.
     */
    @Override
    public Resource<List<ChargingSpot>> getChargingSpotDetailList(List<Long> idLocations, String internalNumber) throws IOException {
        try {

            checkSession(false);

            SharedPreferences sharedPreferences = AzkargaApplication.getContext()
                    .getSharedPreferences(MAX_ITEMS_GET_CHARGE_POINTS, Context.MODE_PRIVATE);
            // Stored as a string, so a non-numeric value makes Integer.parseInt below throw
            // NumberFormatException, which is not caught here.
            String maxItems = sharedPreferences.getString(MAX_ITEMS_GET_CHARGE_POINTS, "5");

            // An empty idLocations still yields one batch, an empty one, which makes the loop
            // query by internalNumber instead of by id.
            final List<List<Long>> finalIdList = getFinalIdList(idLocations, Integer.parseInt(maxItems));

            List<ChargingSpot> chargingSpots = new ArrayList<>();

            for (List<Long> ids : finalIdList) {

                // Boolean.TRUE.equals treats a null result as not detached; once detached, each
                // remaining batch is skipped without a request and the spots gathered so far still
                // come back as success.
                if (Boolean.TRUE.equals(SpotDetailFragment.isSheetDetached())) continue;

                Resource<List<ChargePointNewResponse>> listResourceChargePoints;
                // The first attempt carries either the ids or the internal number, never both.
                if (ids.isEmpty()) {
                    listResourceChargePoints = getPrDetails(null, internalNumber);
                } else {
                    listResourceChargePoints = getPrDetails(ids, null);
                }
                // Only one retry, and it sends both ids and internal number; if it again reports
                // REFRESH_TOKEN_RETRY, the batch adds nothing and a single-batch call ends in
                // success with an empty list.
                if (listResourceChargePoints.status == Resource.Status.REFRESH_TOKEN_RETRY) {
                    listResourceChargePoints = getPrDetails(ids, internalNumber);
                }


                // Only a SUCCESS with non-null data adds spots, one mapped ChargingSpot per
                // response, in response order.
                if (listResourceChargePoints.status == Resource.Status.SUCCESS) {
                    if (listResourceChargePoints.data != null) {
                        for (ChargePointNewResponse chargePointResponse : listResourceChargePoints.data) {
                            chargingSpots.add(chargingSpotDataMapper.map(chargePointResponse));
                        }
                    }
                }

                // Errors end the call early only in the single-batch case; the failed Resource's
                // data is dropped and its apiError or message is carried over.
                if (finalIdList.size() == 1) {
                    if (listResourceChargePoints.status == Resource.Status.API_ERROR) {
                        return Resource.apiError(null, null, listResourceChargePoints.apiError);
                    } else if (listResourceChargePoints.status == Resource.Status.ERROR) {
                        return Resource.error(listResourceChargePoints.message, null);
                    }
                }
            }

            return Resource.success(chargingSpots);

        } catch (SessionRequiredException | SessionExpiredException ex) {
                // Only the checkSession call above can reach this handler, since getPrDetails
                // handles its own session exceptions.
                return redirectToLogin();
        }
    }

    // Splits the ids into batches of at most maxItemsGetChargePoints elements
    private List<List<Long>> getFinalIdList(final List<Long> idList, int maxItemsGetChargePoints) {

        final List<List<Long>> finalChargePointList = new ArrayList<>();
        List<Long> idListAux = new ArrayList<>();
        // A list that fits in one batch is copied whole into a single batch; this also covers the
        // empty list, giving one empty batch.
        if (idList.size() <= maxItemsGetChargePoints) {
            idListAux.addAll(idList);
            finalChargePointList.add(idListAux);
        } else {
            // Steps through the list by the batch size, cutting the last batch at the list end:
            // for 12 ids and a size of 5, i takes 0, 5 and 10, giving batches of 5, 5 and 2 ids.
            for (int i = 0; i < idList.size(); i += maxItemsGetChargePoints) {
                int limit = i + maxItemsGetChargePoints;
                if (limit > idList.size()) {
                    idListAux.addAll(idList.subList(i, idList.size()));
                } else {
                    idListAux.addAll(idList.subList(i, limit));
                }
                finalChargePointList.add(idListAux);
                // A new list is needed because the previous one is already stored in
                // finalChargePointList; reusing it would merge batches.
                idListAux = new ArrayList<>();
            }
        }
        return finalChargePointList;
    }

    /**
     * Fields passed as null are not set on the request, so null ids query by internal number alone
     * and vice versa. A session failure yields redirectToLogin, so the caller sees it as another
     * Resource status.
     */
    private Resource<List<ChargePointNewResponse>> getPrDetails(List<Long> cuprId, String internalNumber) throws IOException {
        try {
            checkSession(false);
            ChargePointRequest chargePointRequest = new ChargePointRequest();
            if (cuprId != null) chargePointRequest.setCuprId(cuprId);
            if (internalNumber != null) chargePointRequest.setInternalNumber(internalNumber);

            // execute() blocks the calling thread until the response arrives; network failures
            // surface as IOException.
            return parseResponse(chargingPointEvaApi.getChargePoint(getAccessToken(), chargePointRequest).execute());

        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }

}
