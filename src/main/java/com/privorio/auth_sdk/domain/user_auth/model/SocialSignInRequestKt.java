/*
 * Maps a domain SocialSignInRequest to SocialSignInRequestData, copying provider and token
 * unchanged; unlike sign-up, no id is added.
 */
package com.privorio.auth_sdk.domain.user_auth.model;

import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignInRequestData;

public final class SocialSignInRequestKt {
    public static final SocialSignInRequestData toRequestDataModel(SocialSignInRequest $this$toRequestDataModel) {
        return new SocialSignInRequestData($this$toRequestDataModel.getProvider(), $this$toRequestDataModel.getToken());
    }
}
