package com.prinevio.azkarga.data.model.login;

public class OauthAuthorizeResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
