/*
 * Adds authentication to outgoing OkHttp requests by testing each request's path against a fixed
 * list of endpoint markers in order. Token, activation, user self-creation and forgot-password
 * calls pass through untouched. Login and set-new-password calls keep their own Authorization
 * value but have it rewritten with the Bearer prefix. Every other call gets the token held by the
 * AuthPersistor. The first matching check decides, so the order of the checks in intercept
 * matters.
 */
package com.privorio.sdk.internal.api.auth;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

/**
 * Decides per request whether to send it unchanged or with a Bearer Authorization header, matching
 * on the URL.
 */
public final class AuthorizationInterceptor implements Interceptor {
    public static final String ACTIVATION_REQUEST = "checkactivation";
    public static final String AUTHORIZATION = "Authorization";
    public static final String AUTH_BEARER = "Bearer";
    public static final String CREATE_OR_UPDATE_USER_REQUEST = "selfcreation";
    private static final AuthorizationInterceptor.Companion Companion = new AuthorizationInterceptor.Companion((DefaultConstructorMarker) null);
    public static final String FORGOT_PASSWORD_REQUEST = "password/reset/email";
    public static final String LOGIN_REQUEST = "login";
    public static final String NEW_PASSWORD_REQUEST = "password";
    public static final String POST_REQUEST = "POST";
    public static final String TOKEN_REQUEST = "us_get_user_token";
    private final AuthPersistor persistor;

    public AuthorizationInterceptor(AuthPersistor persistor) {
        Intrinsics.checkNotNullParameter(persistor, "persistor");
        this.persistor = persistor;
    }

    private final String createBearerHeader(String token) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Joins the scheme and token with one space, so token "t1" gives "Bearer t1".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{AUTH_BEARER, token}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    private final Response doAuthWith(Interceptor.Chain chain, String token, Request request) throws IOException {
        // Removing first matters because addHeader appends: without it an existing Authorization
        // header would be sent twice.
        return chain.proceed(request.newBuilder().removeHeader("Authorization").addHeader("Authorization", createBearerHeader(token)).build());
    }

    private final Response doAuthWithoutToken(Interceptor.Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }

    private final boolean hasPathSegmentStartingWith(Request request, String prefix) {
        // Case-sensitive substring test on the encoded path only, so "/api/login" and
        // "/api/logins" both match "login", while the host and query are ignored.
        return StringsKt.contains(request.url().encodedPath(), "/" + prefix, false);
    }

    private final boolean isActivationRequest(Request request) {
        // The match runs against the URL path, at the start of a path segment.
        return hasPathSegmentStartingWith(request, ACTIVATION_REQUEST);
    }

    private final boolean isCreateOrUpdateUserRequest(Request request) {
        return hasPathSegmentStartingWith(request, CREATE_OR_UPDATE_USER_REQUEST);
    }

    private final boolean isForgotPasswordRequest(Request request) {
        return hasPathSegmentStartingWith(request, FORGOT_PASSWORD_REQUEST);
    }

    private final boolean isLoginRequest(Request request) {
        return hasPathSegmentStartingWith(request, "login");
    }

    private final boolean isSetNewPasswordRequest(Request request) {
        // Unlike the other checks, this one searches the whole URL, host and query included, for
        // "password" anywhere, and requires the method to be exactly POST.
        return Intrinsics.areEqual(request.method(), POST_REQUEST) && StringsKt.contains(request.url().toString(), NEW_PASSWORD_REQUEST, false);
    }

    private final boolean isTokenRequest(Request request) {
        return hasPathSegmentStartingWith(request, TOKEN_REQUEST);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        if (isTokenRequest(request)) {
            return doAuthWithoutToken(chain, request);
        }
        if (isActivationRequest(request)) {
            return doAuthWithoutToken(chain, request);
        }
        if (isCreateOrUpdateUserRequest(request)) {
            return doAuthWithoutToken(chain, request);
        }
        // Must stay ahead of the set-new-password check, since a POST to password/reset/email also
        // contains "password" and would otherwise be sent with an Authorization header.
        if (isForgotPasswordRequest(request)) {
            return doAuthWithoutToken(chain, request);
        }
        if (isLoginRequest(request)) {
            // Reuses the header the caller already set, so a request sent with "abc" goes out with
            // "Bearer abc".
            return doAuthWith(chain, request.header("Authorization"), request);
        }
        if (isSetNewPasswordRequest(request)) {
            return doAuthWith(chain, request.header("Authorization"), request);
        }
        // Default path: the stored token is read on every request, so a token saved later applies
        // to the next call without rebuilding the client.
        return doAuthWith(chain, this.persistor.getToken(), request);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
