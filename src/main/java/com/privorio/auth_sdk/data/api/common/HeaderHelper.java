/*
 * Builds "Bearer <token>" Authorization values and applies them to OkHttp requests. doAuthWith
 * calls addBearerTokenHeader, which builds the value through createBearerHeader on the singleton
 * INSTANCE.
 */
package com.privorio.auth_sdk.data.api.common;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderHelper {
    public static final HeaderHelper INSTANCE;
    public static final String AUTHORIZATION = "Authorization";
    private static final String AUTH_BEARER = "Bearer";

    private HeaderHelper() {
    }

    /**
     * For the token "abc" the result is "Bearer abc"; a null token gives "Bearer null", because
     * String.format prints null as text.
     */
    public final String createBearerHeader(String token) {
        String format = "%s %s";
        Object[] args = new Object[]{"Bearer", token};
        return String.format(format, Arrays.copyOf(args, args.length));
    }

    public static Request addBearerTokenHeader(Request request, String accessToken) {
        // The header is removed before it is added so the request ends up with a single
        // Authorization header; addHeader alone would append a second value next to any existing
        // one.
        return request.newBuilder().removeHeader("Authorization").addHeader("Authorization", INSTANCE.createBearerHeader(accessToken)).build();
    }

    public static Response doAuthWith(Interceptor.Chain chain, String token) throws IOException {
        return chain.proceed(addBearerTokenHeader(chain.request(), token));
    }

    static {
        HeaderHelper instance = new HeaderHelper();
        INSTANCE = instance;
    }
}
