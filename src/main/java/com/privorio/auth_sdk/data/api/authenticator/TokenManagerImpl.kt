/*
 * Gets OAuth tokens either by refreshing or by signing in with stored username and password sent
 * as HTTP Basic credentials, stores token, refresh token and both time-to-live values in the token
 * data source, and reads them back. Both network paths go through safeApiCall and foldSuspended:
 * any failure yields null, while success saves the response first and then returns the token as
 * re-read from storage.
 */
package com.privorio.auth_sdk.data.api.authenticator

import com.privorio.auth_sdk.data.api.PrivorioDefaultApi
import com.privorio.auth_sdk.data.api.PrivorioRefreshTokenApi
import com.privorio.auth_sdk.data.api.common.safeApiCall
import com.privorio.auth_sdk.data.api.model.response.OAuthResponse
import com.privorio.auth_sdk.data.datasource.credentials.CredentialsDataSource
import com.privorio.auth_sdk.data.datasource.token.TokenDataSource
import com.privorio.wallboxutils.annotations.Chapuza
import com.privorio.wallboxutils.annotations.ChapuzaLevel
import com.privorio.wallboxutils.model.foldSuspended
import okhttp3.Credentials

class TokenManagerImpl(
    private val refreshTokenApi: PrivorioRefreshTokenApi,
    internal val defaultApi: PrivorioDefaultApi,
    internal val tokenDataSource: TokenDataSource,
    internal val credentialsDataSource: CredentialsDataSource,
) : TokenManager {

    override suspend fun refreshCurrentToken(): String? {
        return safeApiCall {
            refreshTokenApi.refreshToken()
        }.foldSuspended({ _ ->
            null
        }, { oAuthResponse ->
            saveOAuthResponse(oAuthResponse?.data?.attributes as OAuthResponse)
            // Returns the token read back from storage after saving, not the one taken from the
            // response object.
            tokenDataSource.getToken()
        })
    }

    private fun saveOAuthResponse(oAuthResponse: OAuthResponse) {
        tokenDataSource.saveToken(oAuthResponse.token)
        tokenDataSource.saveTokenTimeToLiveInMillis(oAuthResponse.tokenTimeToLiveInMillis)
        tokenDataSource.saveRefreshToken(oAuthResponse.refreshToken)
        tokenDataSource.saveRefreshTokenTimeToLiveInMillis(oAuthResponse.refreshTokenTimeToLiveInMillis)
    }

    override suspend fun clean() {
        tokenDataSource.clear()
    }

    override suspend fun getAccessToken(): String? = tokenDataSource.getToken()

    override suspend fun getRefreshToken(): String? = tokenDataSource.getRefreshToken()

    @Chapuza(ChapuzaLevel.POTENTIAL_VULNERABILITY, message = "This is a dirty solution")
    override suspend fun getSignInToken(): String? {
        val (userName, password) = credentialsDataSource.getCredentials()

        val authCredentials = Credentials.basic(
            userName,
            password,
        )

        return safeApiCall {
            defaultApi.signIn(authCredentials)
        }.foldSuspended({ _ ->
            null
        }, { baseResponse ->
            saveOAuthResponse(baseResponse?.data?.attributes as OAuthResponse)
            // Credentials are cleared only after a successful sign-in; on failure they stay
            // stored, so hasCredentials remains true and a later call can sign in again.
            credentialsDataSource.clear()
            tokenDataSource.getToken()
        })
    }

    override suspend fun hasCredentials(): Boolean {
        return credentialsDataSource.getCredentials().let {
            // Both parts must be non-empty; an empty user name with a non-empty password gives
            // false.
            it.first.isNotEmpty() && it.second.isNotEmpty()
        }
    }

    override suspend fun isAccessTokenExpired(): Boolean {
        // The stored value is compared directly with the current epoch time, e.g. stored 1000 and
        // now 1500 gives -500, so expired; equal values count as not expired.
        return tokenDataSource.getTokenTimeToLiveInMillis() - System.currentTimeMillis() < 0L
    }

}
