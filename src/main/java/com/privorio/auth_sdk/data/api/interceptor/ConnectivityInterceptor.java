/*
 * OkHttp interceptor that checks network availability through the stored Context before each
 * request. It fails fast with NoInternetAccessException when no network is reported, and otherwise
 * passes the request on.
 */
package com.privorio.auth_sdk.data.api.interceptor;

import android.content.Context;

import com.privorio.wallboxutils.extensions.ContextExtensionsKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {
    private final Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (!ContextExtensionsKt.isNetworkAvailable(this.context)) {
            // Because the exception is an IOException subtype, OkHttp passes it to the caller like
            // any other I/O failure.
            throw new NoInternetAccessException();
        } else {
            Request request = chain.request();
            // Rebuilding with no changes produces an equivalent request.
            request = request.newBuilder().build();
            return chain.proceed(request);
        }
    }

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }
}
