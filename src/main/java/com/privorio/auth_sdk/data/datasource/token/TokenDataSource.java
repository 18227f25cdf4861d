/*
 * Declares storage for an access token and a refresh token, each paired with a long time-to-live
 * in milliseconds, with a getter and a saver per value plus clear.
 */
package com.privorio.auth_sdk.data.datasource.token;

public interface TokenDataSource {
    void clear();

    String getRefreshToken();

    long getRefreshTokenTimeToLiveInMillis();

    String getToken();

    long getTokenTimeToLiveInMillis();

    void saveRefreshToken(String refreshToken);

    void saveRefreshTokenTimeToLiveInMillis(long refreshTokenTimeToLiveInMillis);

    void saveToken(String token);

    void saveTokenTimeToLiveInMillis(long tokenTimeToLiveInMillis);
}
