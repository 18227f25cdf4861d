/*
 * OkHttp interceptor that sends every request with the stored refresh token as a bearer
 * Authorization header, replacing any existing one, through HeaderHelper.doAuthWith.
 */
package com.privorio.auth_sdk.data.api.interceptor;

import com.privorio.auth_sdk.data.api.common.HeaderHelper;
import com.privorio.auth_sdk.data.datasource.token.TokenDataSource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RefreshTokenInterceptor implements Interceptor {
    private final TokenDataSource tokenDataSource;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read from the data source on each request rather than held in a field, so a
        // newly saved token is used by the next call.
        return HeaderHelper.INSTANCE.doAuthWith(chain, this.tokenDataSource.getRefreshToken());
    }

    public RefreshTokenInterceptor(TokenDataSource tokenDataSource) {
        this.tokenDataSource = tokenDataSource;
    }
}
