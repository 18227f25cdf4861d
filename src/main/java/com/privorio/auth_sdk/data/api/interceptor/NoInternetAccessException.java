/*
 * IOException with a fixed message, thrown by ConnectivityInterceptor when no network is
 * available.
 */
package com.privorio.auth_sdk.data.api.interceptor;

import java.io.IOException;

public final class NoInternetAccessException extends IOException {
    @Override
    public String getMessage() {
        return "There is not internet access";
    }
}
