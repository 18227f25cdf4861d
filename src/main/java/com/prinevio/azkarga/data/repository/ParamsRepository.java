/*
 * Fetches recharge parameters for a longitude and latitude. When the application's mock mode is
 * on, it reads a mock JSON through AzkargaApplication; otherwise it calls ParamsApi with the
 * access token. Both paths end in a Retrofit Response handed to parseResponse, so callers get the
 * same Resource shape either way.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.operations.RechargeParametersRequest;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ParamsApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import unnamed.JsonHelper;
import unnamed.ParamsDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class ParamsRepository extends Repository implements ParamsDataSource {

    private ParamsApi api;

    public ParamsRepository(TokenApi tokenApi, Gson gson, ParamsApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<RechargeParametersResponse> getParamsRecharge(long longitude,
                                                                long latitude) throws IOException {

        try {

            // Called with false, as in the address lookups, rather than the true used by the
            // payment repositories. Session exceptions still lead to redirectToLogin.
            checkSession(false);

            RechargeParametersRequest request = new RechargeParametersRequest(longitude, latitude);

            Response<RechargeParametersResponse> response = null;
            if (AzkargaApplication.isMockEnabled()) {
                String json = AzkargaApplication.readMockJson(AzkargaApplication.getAppContext(), "obtenerParametrosRecarga");
                RechargeParametersResponse mockito = (RechargeParametersResponse) JsonHelper.fromJson(json, RechargeParametersResponse.class);
                // Response.success wraps the parsed object as a 200 reply, so parseResponse treats
                // mock data as a successful server answer. The request built above is not sent on
                // this path.
                response = Response.success(mockito);
            } else response = api.getRechargeParameters(getAccessToken(), request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }
}
