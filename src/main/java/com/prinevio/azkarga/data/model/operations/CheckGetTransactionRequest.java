package com.prinevio.azkarga.data.model.operations;

/**
 * Carries the user's auth token.
 */
public class CheckGetTransactionRequest {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
