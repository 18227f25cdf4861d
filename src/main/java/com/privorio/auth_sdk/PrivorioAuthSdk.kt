/*
 * Exposes the authentication SDK through one global object that holds the current
 * PrivorioAuthSdkCore and forwards each property and call to it. setup fully configures a new core
 * before storing it, so a setup that throws leaves any previous core in place, and a second setup
 * replaces the core.
 */
package com.privorio.auth_sdk

import android.app.Application

import com.privorio.auth_sdk.data.api.Environment
import com.privorio.auth_sdk.domain.token.TokenService
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignInRequest
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignUpRequest

/**
 * Facade over a single PrivorioAuthSdkCore; every member except setup throws until setup has run.
 */
object PrivorioAuthSdk {

    val tokenService: TokenService
        get() = instance.tokenService

    val authInterceptor
        get() = instance.authInterceptor

    val authAuthenticator
        get() = instance.authAuthenticator

    val connectivityInterceptor
        get() = instance.connectivityInterceptor

    private var core: PrivorioAuthSdkCore? = null

    /**
     * Any id other than the pro id selects Pre; a host missing from the build map comes back
     * empty, so the core uses its default base URL.
     */
    fun onEnvironmentChanged(environmentId: String) {
        instance.setupEnvironmentUrl(Environment.parse(environmentId).host)
    }

    fun setup(application: Application, enableLogs: Boolean = false) {
        val sdkConfig = PrivorioAuthSdkCore()
        sdkConfig.setup(application, enableLogs)
        core = sdkConfig
    }

    internal val instance: PrivorioAuthSdkCore get() {
        return core ?: throw IllegalArgumentException("Auth SDK must be initialized")
    }

    /**
     * Each call builds a fresh user-auth repository and HTTP client through the core.
     */
    suspend fun signIn(email: String, password: String) =
        instance.userAuthService.signIn(email, password)

    suspend fun socialSignUp(request: SocialSignUpRequest) =
        instance.userAuthService.socialSignUp(request)

    suspend fun socialSignIn(request: SocialSignInRequest) =
        instance.userAuthService.socialSignIn(request)

    suspend fun createUser(request: CreateUserRequest) =
        instance.userAuthService.createUser(request)

    suspend fun checkEmailExists(email: String) =
        instance.userAuthService.checkEmailExists(email)
}
