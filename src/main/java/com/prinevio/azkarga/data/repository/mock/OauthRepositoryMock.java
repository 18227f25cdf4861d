/*
 * Answers OAuth requests with fixed payloads read from the bundled mock JSON files oauthAuthorize
 * and oauthAccessOrRefreshTokenResponse. Each payload is wrapped in a successful Retrofit Response
 * and passed through the inherited parseResponse, so callers receive the same Resource shape as
 * from the network. No argument of either method affects the result.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import retrofit2.Response;

import unnamed.JsonHelper;
import unnamed.OauthDataSource;

public class OauthRepositoryMock extends Repository implements OauthDataSource {

    @Override
    public Resource<OauthAuthorizeResponse> authorize(String oauthResponseType, String oauthClientId, int oauthClientIdScope) throws IOException {
        Response<OauthAuthorizeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "oauthAuthorize"), OauthAuthorizeResponse.class));
        return parseResponse(res);
    }

    /**
     * refreshToken, isRefresh and secOfValidity are ignored, so access and refresh requests both
     * get their payload from the same file.
     */
    @Override
    public Resource<OauthAccessOrRefreshTokenResponse> getAccessOrRefreshToken(String refreshToken, boolean isRefresh,int secOfValidity) throws IOException {
        Response<OauthAccessOrRefreshTokenResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "oauthAccessOrRefreshTokenResponse"), OauthAccessOrRefreshTokenResponse.class));
        return parseResponse(res);
    }

}
