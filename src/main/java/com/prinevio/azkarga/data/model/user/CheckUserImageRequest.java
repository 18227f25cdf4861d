package com.prinevio.azkarga.data.model.user;

/**
 * Carries the user's auth token.
 */
public class CheckUserImageRequest {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
