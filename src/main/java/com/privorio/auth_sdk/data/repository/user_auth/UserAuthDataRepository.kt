/*
 * Implements the user auth service by delegating email checks, sign-up and sign-in to the user
 * auth data source and converting every failure into a PrivorioError. Both sign-in paths, password
 * and social, store the returned token, refresh token and their lifetimes through the token data
 * source before reporting the user id. Both sign-up paths generate an id locally and store no
 * tokens.
 */
package com.privorio.auth_sdk.data.repository.user_auth

import com.privorio.auth_sdk.data.api.common.errors.toPrivorioError
import com.privorio.auth_sdk.data.datasource.common.model.OAuthResponseData
import com.privorio.auth_sdk.data.datasource.token.TokenDataSource
import com.privorio.auth_sdk.data.datasource.user_auth.UserAuthDataSource
import com.privorio.auth_sdk.domain.user_auth.UserAuthService
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignInRequest
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignUpRequest
import com.privorio.auth_sdk.domain.user_auth.model.toCreateUserData
import com.privorio.auth_sdk.domain.user_auth.model.toRequestDataModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import unnamed.IdGenerator

class UserAuthDataRepository(
    private val userAuthDataSource: UserAuthDataSource,
    private val tokenDataSource: TokenDataSource
) : UserAuthService {

    /**
     * Runs only from successful sign-in results, so token storage is written only for a response
     * the data source reported as successful.
     */
    private fun saveOAuthResponse(data: OAuthResponseData) {
        tokenDataSource.saveToken(data.token)
        tokenDataSource.saveTokenTimeToLiveInMillis(data.tokenTimeToLiveInMillis)
        tokenDataSource.saveRefreshToken(data.refreshToken)
        tokenDataSource.saveRefreshTokenTimeToLiveInMillis(data.refreshTokenTimeToLiveInMillis)
    }

    /**
     * This only maps errors to PrivorioError. The Boolean from the data source is passed through
     * unchanged.
     */
    override suspend fun checkEmailExists(email: String): PrivorioResult<PrivorioError, Boolean> =
        userAuthDataSource.checkEmailExists(email).fold(
            onSuccess = { success(it) },
            onFailure = { failure(it.toPrivorioError()) }
        )

    override suspend fun createUser(request: CreateUserRequest): PrivorioResult<PrivorioError, String> {
        // The user id is generated locally and returned once the user has been created.
        val userId = IdGenerator.generate()
        // The generated id goes into the create-user payload, so the id returned on success is the
        // one that was sent; on failure it is discarded, and a retry generates a new one.
        val data = request.toCreateUserData(userId)
        return userAuthDataSource.createUser(data).fold(
            onSuccess = { success(userId) },
            onFailure = { failure(it.toPrivorioError()) }
        )
    }

    /**
     * Tokens are saved before success is returned, so once a caller sees the user id, the session
     * tokens are already stored.
     */
    override suspend fun signIn(
        email: String,
        password: String
    ): PrivorioResult<PrivorioError, String> =
        userAuthDataSource.signIn(email, password)
            .fold(
                onSuccess = {
                    saveOAuthResponse(it)
                    success(it.userId)
                },
                onFailure = { failure(it.toPrivorioError()) }
            )

    override suspend fun socialSignIn(request: SocialSignInRequest): PrivorioResult<PrivorioError, String> {
        // Follows the same success path as signIn once the request is mapped to its data model.
        val data = request.toRequestDataModel()
        return userAuthDataSource.socialSignIn(data).fold(
            onSuccess = {
                saveOAuthResponse(it)
                success(it.userId)
            },
            onFailure = { failure(it.toPrivorioError()) }
        )
    }

    override suspend fun socialSignUp(request: SocialSignUpRequest): PrivorioResult<PrivorioError, Unit> {
        // Unlike createUser, the generated id is not returned: success carries Unit and token
        // storage is left untouched.
        val data = request.toRequestDataModel(IdGenerator.generate())
        return userAuthDataSource.socialSignUp(data).fold(
            onSuccess = { success(Unit) },
            onFailure = { failure(it.toPrivorioError()) }
        )
    }
}
