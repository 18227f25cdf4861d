package com.privorio.auth_sdk.data.datasource.user_auth;

import com.privorio.auth_sdk.data.api.common.errors.SdkInternalApiError;
import com.privorio.auth_sdk.data.datasource.common.model.OAuthResponseData;
import com.privorio.auth_sdk.data.datasource.user_auth.model.CreateUserData;
import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignInRequestData;
import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignUpRequestData;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspending calls in the Kotlin coroutine style: each returns either its result or a suspension
 * marker, and the outcome arrives through the continuation as a PrivorioResult carrying an
 * SdkInternalApiError or a value.
 */
public interface UserAuthDataSource {
    Object checkEmailExists(String email, Continuation<? super PrivorioResult<? extends SdkInternalApiError, Boolean>> continuation);

    /**
     * Account creation and social sign-up return only success or failure, while the sign-in calls
     * return OAuth data.
     */
    Object createUser(CreateUserData createUserData, Continuation<? super PrivorioResult<? extends SdkInternalApiError, Unit>> continuation);

    Object signIn(String email, String password, Continuation<? super PrivorioResult<? extends SdkInternalApiError, OAuthResponseData>> continuation);

    Object socialSignIn(SocialSignInRequestData socialSignInRequestData, Continuation<? super PrivorioResult<? extends SdkInternalApiError, OAuthResponseData>> continuation);

    Object socialSignUp(SocialSignUpRequestData socialSignUpRequestData, Continuation<? super PrivorioResult<? extends SdkInternalApiError, Unit>> continuation);
}
