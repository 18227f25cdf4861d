/*
 * Fetches an inspirational phrase from AppInspirationalPhraseApi through two overloads, one taking
 * a boolean and one an Integer, which otherwise run the same steps. Each overload calls
 * checkSession(true), then executes the API call synchronously with the access token and the given
 * flag, and converts the response with parseResponse. A session exception raised inside the try
 * becomes the Resource from redirectToLogin, while an IOException from the call reaches the
 * caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseRequest;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppInspirationalPhraseApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.InspirationalPhraseDataSource;

public class AppInspirationalPhraseRepository extends Repository implements InspirationalPhraseDataSource {

    private AppInspirationalPhraseApi api;
    private NewAccountDataMapper mapper;

    public AppInspirationalPhraseRepository(OauthApi oauthApi,
                                            AppInspirationalPhraseApi api,
                                            NewAccountDataMapper mapper,
                                            Gson gson) {
        super(oauthApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * The boolean is forwarded unchanged as the second argument of the API call; apart from the
     * access token, it is the only value sent with the request.
     */
    @Override
    public Resource<InspirationalPhraseResponse> getInspirationalPhrase(boolean isAuthenticated) throws IOException {
        // The try wraps both the session check and the network call, so a session exception raised
        // anywhere inside it is turned into a login redirect instead of being thrown.
        try {
            // Force to check the refresh token validity
            checkSession(true);

            InspirationalPhraseRequest inspirationalPhraseRequest = new InspirationalPhraseRequest();
            inspirationalPhraseRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());


            return parseResponse(api
                    .getInspirationalPhrase(getAccessToken(), isAuthenticated)
                    .execute());

        } catch (SessionExpiredException | SessionRequiredException ex) {

            // Otherwise, not authorized
            return redirectToLogin();
        }
    }

    /**
     * Unlike the boolean overload, this one can receive null, which is forwarded as is to the API
     * call; how it is encoded on the wire depends on AppInspirationalPhraseApi.
     */
    @Override
    public Resource<InspirationalPhraseResponse> getInspirationalPhrase(Integer authenticated) throws IOException {
        try {
            // Force to check the refresh token validity
            checkSession(true);

            InspirationalPhraseRequest inspirationalPhraseRequest = new InspirationalPhraseRequest();
            inspirationalPhraseRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());


            return parseResponse(api
                    .getInspirationalPhrase(getAccessToken(), authenticated)
                    .execute());

        } catch (SessionExpiredException | SessionRequiredException ex) {

            // Otherwise, not authorized
            return redirectToLogin();
        }
    }
}
