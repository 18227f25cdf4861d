/*
 * Declares the domain view of token storage: getToken, saveToken and clear.
 */
package com.privorio.auth_sdk.domain.token;

public interface TokenService {
    void clear();

    String getToken();

    void saveToken(String token);
}
