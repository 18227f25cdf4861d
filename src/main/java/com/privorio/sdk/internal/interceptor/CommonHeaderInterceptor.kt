package com.privorio.sdk.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that modifies requests appending to their headers these information:
 * <br>User-Agent
 *     <p>-> packageName
 *     <p>-> versionName
 *     <p>-> OS version
 *
 */
internal class CommonHeaderInterceptor(
    private val packageName: String,
    private val versionName: String,
    private val osVersion: String
) : Interceptor {


    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"

        private const val USER_AGENT_ANDROID = "Privorio-Android"

        private const val USER_AGENT_PACKAGE = "BUILD:"

        private const val USER_AGENT_APP_VERSION = "APP:"

        private const val USER_AGENT_OS_VERSION = "OS:"
    }

    /**
     * The result reads "Privorio-Android (BUILD:pkg;APP:1.2;OS:13", fields separated by semicolons
     * with no closing parenthesis.
     */
    private fun buildUserAgentHeader() =
        "$USER_AGENT_ANDROID ($USER_AGENT_PACKAGE$packageName;" +
                "$USER_AGENT_APP_VERSION$versionName;$USER_AGENT_OS_VERSION$osVersion"


    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().also {
            // Removing first leaves exactly one User-Agent value, since addHeader appends instead
            // of replacing any caller-supplied one.
            it.removeHeader(USER_AGENT_HEADER)
            it.addHeader(USER_AGENT_HEADER, buildUserAgentHeader())
        }.build().let(chain::proceed)
}
