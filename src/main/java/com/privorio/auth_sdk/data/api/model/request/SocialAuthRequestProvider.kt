/*
 * Closed set of social sign-in providers, each with a fixed string id.
 */
package com.privorio.auth_sdk.data.api.model.request

internal sealed class SocialAuthRequestProvider(val id: String) {
    object Google : SocialAuthRequestProvider(id = "social-google-signin")
    object Apple : SocialAuthRequestProvider(id = "social-apple-signin")
}
