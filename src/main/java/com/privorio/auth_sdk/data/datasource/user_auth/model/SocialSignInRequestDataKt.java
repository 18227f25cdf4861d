/*
 * Builds the social sign-in request body, where the provider decides the envelope type and only
 * the provider token goes into the attributes.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model;

import com.privorio.auth_sdk.data.api.model.CloudBaseRequestData;
import com.privorio.auth_sdk.data.api.model.request.SocialSignInAttributes;
import com.privorio.auth_sdk.domain.user_auth.model.SocialAuthProviderKt;

public final class SocialSignInRequestDataKt {
    public static final CloudBaseRequestData<SocialSignInAttributes> toRequestModel(SocialSignInRequestData $this$toRequestModel) {
        // id left to its default value (mask 1)
        return new CloudBaseRequestData<>(null, SocialAuthProviderKt.toRequestProvider($this$toRequestModel.getProvider()).getId(), new SocialSignInAttributes($this$toRequestModel.getToken()));
    }
}
