/*
 * Passes each outgoing OkHttp request on through the chain unchanged and returns the downstream
 * response as it is, without reading or altering either one.
 */
package com.privorio.debug_config.logbox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class LogboxHttpLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();

        return chain.proceed(original);
    }
}
