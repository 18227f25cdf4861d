/*
 * Declares the OAuth calls made through Retrofit. The authorize GET sends all of its inputs as
 * HTTP headers. The two token POSTs serialize a request object as the body and share one response
 * type.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import android.net.Uri;

import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessTokenRequest;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.model.login.OauthRefreshTokenRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Interface for oauth API
 */
public interface OauthApi {

    /**
     * Every argument, including the redirect Uri, becomes a request header. Retrofit turns the Uri
     * into text and omits any header whose value is null.
     */
    @GET("oauth/authorize")
    Call<OauthAuthorizeResponse> authorize(@Header("response_type") String code,
                                           @Header("client_id") String clientID,
                                           @Header("clientId-scope") String scope,
                                           @Header("redirect_uri") Uri redirect,
                                           @Header("state") String state

                                                          );
    @POST("oauth/access_token")
    Call<OauthAccessOrRefreshTokenResponse> accessToken(@Body OauthAccessTokenRequest request);

    /**
     * Shares OauthAccessOrRefreshTokenResponse with accessToken, so callers can read both results
     * with the same code.
     */
    @POST("oauth/refresh_token")
    Call<OauthAccessOrRefreshTokenResponse> refreshToken(@Body OauthRefreshTokenRequest request);
}
