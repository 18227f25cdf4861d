/*
 * Builds and wires the SDK's token storage, HTTP interceptors, authenticator and user-auth service
 * for one Application. setup must run first: it stores the Application and log flag, creates the
 * token service and sets the base URL that later API clients use. Every other property is a getter
 * that constructs new objects on each access, so an environment change affects only objects
 * obtained afterwards.
 */
package com.privorio.auth_sdk

import android.app.Application

import com.privorio.auth_sdk.data.api.PrivorioApi
import com.privorio.auth_sdk.data.api.PrivorioDefaultApi
import com.privorio.auth_sdk.data.api.PrivorioRefreshTokenApi
import com.privorio.auth_sdk.data.api.authenticator.AccessTokenAuthenticator
import com.privorio.auth_sdk.data.api.authenticator.TokenManagerImpl
import com.privorio.auth_sdk.data.api.interceptor.AuthorizationInterceptor
import com.privorio.auth_sdk.data.api.interceptor.ConnectivityInterceptor
import com.privorio.auth_sdk.data.api.interceptor.DefaultInterceptor
import com.privorio.auth_sdk.data.api.interceptor.RefreshTokenInterceptor
import com.privorio.auth_sdk.data.datasource.credentials.CredentialsLocalDataSource
import com.privorio.auth_sdk.data.datasource.token.TokenLocalDataSource
import com.privorio.auth_sdk.data.datasource.user_auth.UserAuthCloudDataSource
import com.privorio.auth_sdk.data.repository.token.TokenDataRepository
import com.privorio.auth_sdk.data.repository.user_auth.UserAuthDataRepository
import com.privorio.auth_sdk.domain.token.TokenService
import com.privorio.auth_sdk.domain.user_auth.UserAuthService
import com.privorio.wallboxutils.extensions.DelegatesExt
import com.privorio.wallboxutils.logger.PrivorioLogInstance

import okhttp3.Authenticator
import unnamed.ApiModule
import okhttp3.Interceptor

class PrivorioAuthSdkCore{

    internal var app: Application by DelegatesExt.notNullSingleValue()
    private var environmentUrl: String = ""

    var tokenService: TokenService by DelegatesExt.notNullSingleValue()

    private var enableLogs = false

    val authInterceptor: Interceptor
        get() = AuthorizationInterceptor(tokenService)

    /**
     * Each access builds two new Retrofit clients, one for token refresh and one for default
     * calls, plus new local token and credential sources, and wraps the resulting manager in an
     * authenticator.
     */
    val authAuthenticator: Authenticator
        get() = TokenManagerImpl(
            refreshTokenApi = createRefreshTokenApi(),
            defaultApi = createPrivorioDefaultApi(),
            tokenDataSource = TokenLocalDataSource(app),
            credentialsDataSource = CredentialsLocalDataSource(app)
        ).let { tokenManager -> AccessTokenAuthenticator(tokenManager) }

    val connectivityInterceptor: Interceptor
        get() = ConnectivityInterceptor(app)

    /**
     * Rebuilt on every access, so each call gets a repository whose client targets the
     * environmentUrl current at that moment.
     */
    val userAuthService : UserAuthService
        get() = UserAuthDataRepository(
            userAuthDataSource = UserAuthCloudDataSource(api = createPrivorioDefaultApi()),
            tokenDataSource = TokenLocalDataSource(app)
        )

    /**
     * app is assigned first because the getters and API builders read it; the final call passes no
     * url, so the default host is selected.
     */
    fun setup(app: Application, enableLogs: Boolean = false) {
        this.app = app
        this.enableLogs = enableLogs
        this.tokenService = TokenDataRepository(
            TokenLocalDataSource(app),
            CredentialsLocalDataSource(app)
        )
        PrivorioLogInstance.start(enableLogs)
        setupEnvironmentUrl()
    }

    /**
     * Clients and services already built keep their old URL; only later getter accesses see the
     * change.
     */
    fun setupEnvironmentUrl(url: String = "") {
        environmentUrl = getApiBaseUrl(url)
    }

    /**
     * PrivorioApi.Builder takes its Application from the core registered on PrivorioAuthSdk, not
     * from this instance, so this works only after the facade's setup has stored a core.
     */
    private fun createPrivorioDefaultApi(): PrivorioDefaultApi{
        return PrivorioApi
            .Builder(
                url = environmentUrl,
                enableLogs = enableLogs,
                api = PrivorioDefaultApi::class.java
            )
            .addInterceptor(DefaultInterceptor())
            .build()
    }

    private fun createRefreshTokenApi(): PrivorioRefreshTokenApi {
        return PrivorioApi
            .Builder(
                url = environmentUrl,
                enableLogs = enableLogs,
                api = PrivorioRefreshTokenApi::class.java
            )
            .addInterceptor(RefreshTokenInterceptor(
                TokenLocalDataSource(app)
            ))
            .build()
    }

    /**
     * A non-empty url is used as given, otherwise the built-in default host; either goes through
     * ApiModule.baseUrl before being stored.
     */
    private fun getApiBaseUrl(url: String = "") : String {
        return ApiModule.baseUrl(if (url.isNotEmpty()) url else "https://user-api.vendor.example/")
    }
}
