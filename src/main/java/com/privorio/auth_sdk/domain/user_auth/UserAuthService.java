/*
 * Declares the domain sign-up and sign-in calls; each request model here has a mapper to a
 * data-layer model, and the CreateUserRequest and SocialSignUpRequest mappers also take a ulid
 * string used as the id.
 */
package com.privorio.auth_sdk.domain.user_auth;

import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest;
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignInRequest;
import com.privorio.auth_sdk.domain.user_auth.model.SocialSignUpRequest;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Domain version of the auth calls: errors are widened to PrivorioError, and the sign-in calls
 * yield a String result.
 */
public interface UserAuthService {
    Object checkEmailExists(String email, Continuation<? super PrivorioResult<? extends PrivorioError, Boolean>> continuation);

    /**
     * Succeeds with a String, whereas UserAuthDataSource.createUser succeeds with Unit.
     */
    Object createUser(CreateUserRequest createUserRequest, Continuation<? super PrivorioResult<? extends PrivorioError, String>> continuation);

    /**
     * Succeeds with a String, whereas UserAuthDataSource.signIn succeeds with a full
     * OAuthResponseData.
     */
    Object signIn(String email, String password, Continuation<? super PrivorioResult<? extends PrivorioError, String>> continuation);

    Object socialSignIn(SocialSignInRequest socialSignInRequest, Continuation<? super PrivorioResult<? extends PrivorioError, String>> continuation);

    Object socialSignUp(SocialSignUpRequest socialSignUpRequest, Continuation<? super PrivorioResult<? extends PrivorioError, Unit>> continuation);
}
