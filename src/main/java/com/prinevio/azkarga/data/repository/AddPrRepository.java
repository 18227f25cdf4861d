/*
 * Submits a new charge point. addPR checks the session, then has the mapper build an
 * AddChargePointRequest from the signed-in account id and the caller's location, name, address,
 * power, description and image bytes. It sends the request with the access token and parses the
 * reply, and a session failure becomes redirectToLogin() instead.
 */
package com.prinevio.azkarga.data.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddPrDataMapper;
import com.prinevio.azkarga.data.model.map.AddChargePointRequest;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AddChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;
import java.util.List;

import unnamed.AddPrDataSource;
import com.prinevio.core.data.model.Resource;

public class AddPrRepository extends Repository implements AddPrDataSource {

    private AddChargePointApi api;

    /**
     * The mapper is created here rather than injected, so the constructor and the factory take
     * only the token API, the charge point API and Gson.
     */
    private AddPrDataMapper mapper = new AddPrDataMapper();

    public AddPrRepository(TokenApi tokenApi, AddChargePointApi api, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<AddChargePointResponse> addPR(LatLng latLng, String cpPrName, String cpPrAddress, Integer cpPrPower, String cpPrDescription, List<byte[]> images) throws IOException {
        try {
            checkSession(true);

            // The account id is read from AzkargaApplication only after the session check passes.
            // cpPrPower is a boxed Integer and the images list is passed to the mapper as given,
            // with no null check here.
            AddChargePointRequest request = mapper.mapToAddChargePointRequest(Long.valueOf(AzkargaApplication.getInstance().getAccountId()), latLng, cpPrName, cpPrAddress, cpPrPower, cpPrDescription, images);

            return parseResponse(api.addChargePoint(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
