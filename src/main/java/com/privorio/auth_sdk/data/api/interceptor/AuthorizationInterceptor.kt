/*
 * Decides, per outgoing OkHttp request, which authorization value goes with it, by matching
 * fragments of the full URL string. Token, activation, self-creation and forgot-password calls go
 * out unchanged. Login calls and POSTs to a URL ending in "password" pass their own Authorization
 * header to HeaderHelper.doAuthWith. Every other request passes the value from
 * TokenService.getToken instead.
 */
package com.privorio.auth_sdk.data.api.interceptor

import com.privorio.auth_sdk.data.api.common.HeaderHelper
import com.privorio.auth_sdk.domain.token.TokenService
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationInterceptor(
    private val tokenService: TokenService
) : Interceptor {

    /**
     * The first matching branch wins, and matches are substring tests on the whole URL, query
     * included. Any URL containing "login" anywhere, not matched by an earlier branch, therefore
     * reuses its own Authorization header.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return with(chain.request()) {
            when {
                isTokenRequest(this) -> doAuthWithoutToken(chain, this)
                isActivationRequest(this) -> doAuthWithoutToken(chain, this)
                isCreateOrUpdateUserRequest(this) -> doAuthWithoutToken(chain, this)
                isForgotPasswordRequest(this) -> doAuthWithoutToken(chain, this)
                isLoginRequest(this) -> HeaderHelper.doAuthWith(chain, header("Authorization"))
                isSetNewPasswordRequest(this) -> HeaderHelper.doAuthWith(chain, header("Authorization"))
                else -> HeaderHelper.doAuthWith(chain, tokenService.getToken())
            }
        }
    }

    private companion object {
        const val LOGIN_REQUEST = "login"
        const val ACTIVATION_REQUEST = "checkactivation"
        const val TOKEN_REQUEST = "us_get_user_token"
        const val CREATE_OR_UPDATE_USER_REQUEST = "selfcreation"
        const val FORGOT_PASSWORD_REQUEST = "password/reset/email"
        const val NEW_PASSWORD_REQUEST = "password"
        const val POST_REQUEST = "POST"
    }

    private fun doAuthWithoutToken(chain: Interceptor.Chain, request: Request) =
        chain.proceed(request)

    private fun isActivationRequest(request: Request) =
        request.url.toString().contains(ACTIVATION_REQUEST)

    private fun isCreateOrUpdateUserRequest(request: Request) =
        request.url.toString().contains(CREATE_OR_UPDATE_USER_REQUEST)

    private fun isForgotPasswordRequest(request: Request) =
        request.url.toString().contains(FORGOT_PASSWORD_REQUEST)

    private fun isLoginRequest(request: Request) = request.url.toString().contains(LOGIN_REQUEST)

    /**
     * Both conditions must hold. A GET to ".../password", or a POST to ".../password?x=1", fails
     * here and falls through to the stored token.
     */
    private fun isSetNewPasswordRequest(request: Request) =
        request.method == POST_REQUEST && request.url.toString().endsWith(NEW_PASSWORD_REQUEST)

    private fun isTokenRequest(request: Request) = request.url.toString().contains(TOKEN_REQUEST)
}
