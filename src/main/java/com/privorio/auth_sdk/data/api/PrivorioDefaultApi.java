/*
 * Retrofit interface for the user-account HTTP calls, written as suspending methods: each takes a
 * Continuation and returns Object, so Kotlin coroutines drive every call. Sign-in and social
 * sign-in read an OAuthResponse wrapped in BaseResponse, create-user and social sign-up read their
 * bodies as Unit, and request bodies are wrapped in CloudBaseRequest.
 */
package com.privorio.auth_sdk.data.api;

import com.privorio.auth_sdk.data.api.model.BaseResponse;
import com.privorio.auth_sdk.data.api.model.CheckEmailResponse;
import com.privorio.auth_sdk.data.api.model.CloudBaseRequest;
import com.privorio.auth_sdk.data.api.model.request.CreateUserAttributes;
import com.privorio.auth_sdk.data.api.model.request.SocialSignInAttributes;
import com.privorio.auth_sdk.data.api.model.request.SocialSignUpAttributes;
import com.privorio.auth_sdk.data.api.model.response.OAuthResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.Unit;

public interface PrivorioDefaultApi {
    /**
     * The leading slash makes each path resolve from the host root of the Retrofit base URL, and
     * Retrofit URL-encodes the email before putting it in the path.
     */
    @GET("/users/emails/{email}")
    Object checkEmailExists(@Path("email") String email, Continuation<? super Response<BaseResponse<CheckEmailResponse>>> continuation);

    /**
     * The path segment selects the sign-up type; the response body is typed as Unit, so no payload
     * is read.
     */
    @POST("/users/{type}")
    Object socialSignUp(@Path("type") String type, @Body CloudBaseRequest<SocialSignUpAttributes> body, Continuation<? super Response<Unit>> continuation);

    /**
     * The path segment picks the sign-in type under /users/signin; unlike socialSignUp, the reply
     * is parsed into a BaseResponse carrying an OAuthResponse.
     */
    @POST("/users/signin/{type}")
    Object socialSignIn(@Path("type") String type, @Body CloudBaseRequest<SocialSignInAttributes> body, Continuation<? super Response<BaseResponse<OAuthResponse>>> continuation);

    /**
     * The caller passes the whole Authorization header value, and nothing here adds a scheme
     * prefix to it.
     */
    @GET("/users/signin")
    Object signIn(@Header("Authorization") String auth, Continuation<? super Response<BaseResponse<OAuthResponse>>> continuation);

    /**
     * Posts to the bare /users path, which is the base of socialSignUp's /users/{type}, and
     * likewise ignores the response body.
     */
    @POST("/users")
    Object createUser(@Body CloudBaseRequest<CreateUserAttributes> body, Continuation<? super Response<Unit>> continuation);
}
