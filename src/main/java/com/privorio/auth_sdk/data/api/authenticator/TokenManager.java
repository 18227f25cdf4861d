/*
 * Suspending contract for reading, refreshing and clearing tokens: each method takes a
 * Continuation and returns Object, and completes with a token string, a Boolean flag, or Unit for
 * clean. The interface itself sets no call order, so refresh and storage rules belong to the
 * implementations.
 */
package com.privorio.auth_sdk.data.api.authenticator;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface TokenManager {
    Object getAccessToken(Continuation<? super String> continuation);

    Object getSignInToken(Continuation<? super String> continuation);

    Object refreshCurrentToken(Continuation<? super String> continuation);

    Object getRefreshToken(Continuation<? super String> continuation);

    Object isAccessTokenExpired(Continuation<? super Boolean> continuation);

    /**
     * Completes with Unit instead of a value.
     */
    Object clean(Continuation<? super Unit> continuation);

    Object hasCredentials(Continuation<? super Boolean> continuation);
}
