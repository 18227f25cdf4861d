/*
 * Keeps the single auth token that authenticated requests read back.
 */
package com.privorio.sdk.internal.api.auth;

public interface AuthPersistor {
    void clear();

    String getToken();

    void save(String token);
}
