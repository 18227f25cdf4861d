package com.prinevio.azkarga.data.model.news;

/**
 * Carries the user's auth token.
 */
public class AppNewsRequest {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
