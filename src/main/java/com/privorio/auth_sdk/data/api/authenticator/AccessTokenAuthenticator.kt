/*
 * Answers OkHttp 401 challenges by picking a retry request or null, which makes OkHttp stop
 * retrying. A 401 from the refresh call clears the stored tokens. With no refresh token but stored
 * credentials, the request is resent with the sign-in token. An expired access token is refreshed,
 * and the request is resent with the new one. The replaced Authorization header is remembered, so
 * 401s that waited on the lock reuse the refreshed token.
 */
package com.privorio.auth_sdk.data.api.authenticator

import com.privorio.auth_sdk.data.api.common.HeaderHelper
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(private val tokenManager: TokenManager): Authenticator {

    /** The Authorization that the last refresh replaced, null before any refresh. */
    private var replacedAuthorization: String? = null

    override fun authenticate(route: Route?, response: Response): Request? {
        // The lock makes concurrent 401s run one at a time, so only one refresh happens, and
        // runBlocking lets the suspend TokenManager calls run on OkHttp's thread.
        return synchronized(this) {
            runBlocking {
                when {
                    // Checked first so that a rejected refresh call never triggers another
                    // refresh.
                    isRefreshTokenRequestUnauthorized(response) -> {
                        tokenManager.clean()
                        null
                    }

                    needsMigration() -> {
                        val signInToken = tokenManager.getSignInToken()
                        return@runBlocking signInToken?.let {
                            val request = response.request
                            HeaderHelper.addBearerTokenHeader(request, it)
                        }
                    }

                    tokenManager.isAccessTokenExpired() -> {
                        val refreshToken = tokenManager.getRefreshToken()
                        if (refreshToken.length > 0) {
                            // Saved before refreshing so that later 401s carrying this same header
                            // match the branch below.
                            replacedAuthorization = response.request.header(HeaderHelper.AUTHORIZATION)
                            createAuthRequest(response)
                        } else {
                            null
                        }
                    }

                    // A 401 that waited on the lock while another one refreshed the token it
                    // carried is sent again with the new token.
                    replacedAuthorization != null &&
                            response.request.header(HeaderHelper.AUTHORIZATION) == replacedAuthorization ->
                        HeaderHelper.addBearerTokenHeader(response.request, tokenManager.getAccessToken())

                    else -> null
                }
            }
        }
    }

    private fun isRefreshTokenRequestUnauthorized(response: Response): Boolean {
        // Elvis binds tighter than &&, so a missing network response counts as false.
        return response.networkResponse?.request?.url?.toString()?.contains(REFRESH_TOKEN_REQUEST) ?: false &&
                response.code == 401
    }

    suspend fun needsMigration(): Boolean {
        return if(tokenManager.getRefreshToken().isEmpty()) {
            tokenManager.hasCredentials()
        }
        else false
    }

    /**
     * A null result from the refresh gives null here, which ends the retries.
     */
    suspend fun createAuthRequest(response: Response): Request? = tokenManager.refreshCurrentToken()?.let {
            HeaderHelper.addBearerTokenHeader(response.request, it)
        }

    companion object {
        const val REFRESH_TOKEN_REQUEST = "refresh-token"
    }
}
