package com.prinevio.azkarga.data.model.inspirationalphrase;

/**
 * Carries the user's auth token.
 */
public class InspirationalPhraseRequest {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
