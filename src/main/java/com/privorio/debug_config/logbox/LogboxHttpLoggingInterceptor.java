package com.privorio.debug_config.logbox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.d82;

/**
 * Forwards every request to the next link in the chain unchanged and returns its response as is.
 */
public final class LogboxHttpLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        d82.i(chain, "chain");
        Request original = chain.request();

        return chain.proceed(original);
    }
}
