/*
 * Immutable set of four values for requesting an OAuth access token with a code: grant type, code,
 * client id and redirect URL, all set once by the constructor and only read afterwards.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * OauthAccessTokenRequest
 *
 *
 */
public class OauthAccessTokenRequest {

    private String grantType;
    private String code;
    private String clientId;
    private String redirectUrl;

    public OauthAccessTokenRequest(String grantType, String code,
                                   String clientId, String redirectUrl) {
        this.grantType = grantType;
        this.code = code;
        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCode() {
        return code;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
