/*
 * Wraps each authentication endpoint of PrivorioDefaultApi in safeApiCall and folds the outcome
 * into a PrivorioResult carrying SdkInternalApiError. Failures pass through unchanged. Successes
 * are mapped per call: a Boolean for the email check, Unit for the two create calls, and
 * OAuthResponseData from the response attributes for sign-in. Social calls choose their path
 * segment from the provider and send their body inside CloudBaseRequest.
 */
package com.privorio.auth_sdk.data.datasource.user_auth

import com.privorio.auth_sdk.data.api.PrivorioDefaultApi
import com.privorio.auth_sdk.data.api.common.errors.SdkInternalApiError
import com.privorio.auth_sdk.data.api.common.safeApiCall
import com.privorio.auth_sdk.data.api.model.CheckEmailResponse
import com.privorio.auth_sdk.data.api.model.CheckEmailStatus
import com.privorio.auth_sdk.data.api.model.CloudBaseRequest
import com.privorio.auth_sdk.data.api.model.response.OAuthResponse
import com.privorio.auth_sdk.data.api.model.response.toResponseDataModel
import com.privorio.auth_sdk.data.datasource.common.model.OAuthResponseData
import com.privorio.auth_sdk.data.datasource.user_auth.model.CreateUserData
import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignInRequestData
import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignUpRequestData
import com.privorio.auth_sdk.data.datasource.user_auth.model.toRequestModel
import com.privorio.auth_sdk.domain.user_auth.model.SocialAuthProvider
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

import okhttp3.Credentials

internal class UserAuthCloudDataSource(private val api: PrivorioDefaultApi) : UserAuthDataSource {

    /**
     * Returns false only when the status in the response attributes equals
     * CheckEmailStatus.NotRegistered's status; any other status yields true.
     */
    override suspend fun checkEmailExists(email: String): PrivorioResult<SdkInternalApiError, Boolean> {
        val response = safeApiCall { api.checkEmailExists(email) }
            .fold(
                onSuccess = { response ->
                    val attributes = response.data?.attributes as CheckEmailResponse
                    if (attributes.status == CheckEmailStatus.NotRegistered.status) success(false) else success(
                        true
                    )
                },
                onFailure = { failure(it) }
            )
        return response
    }

    override suspend fun createUser(createUserData: CreateUserData): PrivorioResult<SdkInternalApiError, Unit> {
        // The response body is not read; only whether the call succeeded matters.
        return safeApiCall { api.createUser(CloudBaseRequest(createUserData.toRequestModel())) }
            .fold(
                onSuccess = { success(Unit) },
                onFailure = { failure(it) }
            )
    }

    override suspend fun signIn(
        email: String,
        password: String
    ): PrivorioResult<SdkInternalApiError, OAuthResponseData> {
        val credentials = Credentials.basic(
            username = email,
            password = password
        )
        // The attributes are cast to OAuthResponse and then converted to OAuthResponseData.
        return safeApiCall { api.signIn(credentials) }
            .fold(
                onSuccess = { success((it.data?.attributes as OAuthResponse).toResponseDataModel()) },
                onFailure = { failure(it) }
            )
    }

    /**
     * Maps results the same way as signIn, but the provider picks the path segment, so Google
     * requests go to "google".
     */
    override suspend fun socialSignIn(socialSignIn: SocialSignInRequestData): PrivorioResult<SdkInternalApiError, OAuthResponseData> {
        return safeApiCall {
            api.socialSignIn(
                socialSignIn.toRequestPath(),
                CloudBaseRequest(socialSignIn.toRequestModel())
            )
        }
            .fold(
                onSuccess = { success((it.data?.attributes as OAuthResponse).toResponseDataModel()) },
                onFailure = { failure(it) }
            )
    }

    /**
     * Routes by provider like socialSignIn, but discards the response on success, as createUser
     * does.
     */
    override suspend fun socialSignUp(socialSignUp: SocialSignUpRequestData): PrivorioResult<SdkInternalApiError, Unit> {
        return safeApiCall {
            api.socialSignUp(
                socialSignUp.toRequestPath(),
                CloudBaseRequest(socialSignUp.toRequestModel())
            )
        }
            .fold(
                onSuccess = { success(Unit) },
                onFailure = { failure(it) }
            )
    }

    /**
     * The when has no else branch, so a new SocialAuthProvider value stops compilation here until
     * it is given a path.
     */
    private fun SocialSignInRequestData.toRequestPath(): String = when (this.provider) {
        SocialAuthProvider.Google -> PATH_GOOGLE
        SocialAuthProvider.Apple -> PATH_APPLE
    }

    /**
     * Repeats the mapping above for sign-up data; keep both in step so each provider uses the same
     * path for sign-in and sign-up.
     */
    private fun SocialSignUpRequestData.toRequestPath(): String = when (this.provider) {
        SocialAuthProvider.Google -> PATH_GOOGLE
        SocialAuthProvider.Apple -> PATH_APPLE
    }

    companion object {
        private const val PATH_GOOGLE = "google"
        private const val PATH_APPLE = "apple"
    }
}
