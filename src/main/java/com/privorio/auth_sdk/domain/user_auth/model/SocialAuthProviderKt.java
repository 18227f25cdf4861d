/*
 * Maps a domain SocialAuthProvider to the matching SocialAuthRequestProvider singleton used when
 * building request bodies.
 */
package com.privorio.auth_sdk.domain.user_auth.model;

import com.privorio.auth_sdk.data.api.model.request.SocialAuthRequestProvider;

import kotlin.NoWhenBranchMatchedException;

public final class SocialAuthProviderKt {
    public static final SocialAuthRequestProvider toRequestProvider(SocialAuthProvider $this$requestProvider) {
        SocialAuthRequestProvider provider;
        // Both constants have a case, so a constant added without a case here throws
        // NoWhenBranchMatchedException; a null argument throws NullPointerException at the switch.
        switch ($this$requestProvider) {
            case Google:
                provider = SocialAuthRequestProvider.Google.INSTANCE;
                break;
            case Apple:
                provider = SocialAuthRequestProvider.Apple.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return provider;
    }
}
