/*
 * Adds a JSON Content-Type header and a Partner header set to "privorio" to every request before
 * passing it on down the chain.
 */
package com.privorio.auth_sdk.data.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class DefaultInterceptor : Interceptor {
    private companion object {
        private const val CONTENT_HEADER = "Content-Type"
        private const val JSON_FORMAT = "application/json"
        private const val PARTNER_HEADER = "Partner"
        private const val PRIVORIO = "privorio"
    }

    /**
     * addHeader appends rather than replaces, so a request that already has either header ends up
     * sending both values.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader(CONTENT_HEADER, JSON_FORMAT)
                .addHeader(PARTNER_HEADER, PRIVORIO)
                .build()
        )
}
