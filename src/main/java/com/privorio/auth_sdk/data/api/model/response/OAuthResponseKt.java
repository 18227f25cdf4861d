/*
 * Converts an API OAuthResponse into OAuthResponseData, copying the user id, token, refresh token
 * and both millisecond time-to-live values, in that order and unchanged.
 */
package com.privorio.auth_sdk.data.api.model.response;

import com.privorio.auth_sdk.data.datasource.common.model.OAuthResponseData;

public final class OAuthResponseKt {
    public static final OAuthResponseData toResponseDataModel(OAuthResponse $this$toResponseDataModel) {
        return new OAuthResponseData($this$toResponseDataModel.getUserId(), $this$toResponseDataModel.getToken(), $this$toResponseDataModel.getRefreshToken(), $this$toResponseDataModel.getTokenTimeToLiveInMillis(), $this$toResponseDataModel.getRefreshTokenTimeToLiveInMillis());
    }
}
