/*
 * Immutable request for exchanging a refresh token: grant type, refresh token and client id are
 * fixed by the constructor and have getters only, so different values need a new instance.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * OauthRefreshTokenRequest
 *
 *
 */

public class OauthRefreshTokenRequest {

    private String grantType;
    private String refreshToken;
    private String clientId;

    public OauthRefreshTokenRequest(String grantType, String refreshToken, String clientId) {
        this.grantType = grantType;
        this.refreshToken = refreshToken;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
