/*
 * Social providers; SocialAuthProviderKt maps each constant to its request provider singleton.
 */
package com.privorio.auth_sdk.domain.user_auth.model;

public enum SocialAuthProvider {
    Google,
    Apple
}
