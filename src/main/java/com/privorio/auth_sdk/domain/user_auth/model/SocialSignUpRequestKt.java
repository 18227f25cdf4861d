/*
 * Maps a domain SocialSignUpRequest to SocialSignUpRequestData, putting the given ulid first as
 * the id.
 */
package com.privorio.auth_sdk.domain.user_auth.model;

import com.privorio.auth_sdk.data.datasource.user_auth.model.SocialSignUpRequestData;

public final class SocialSignUpRequestKt {
    public static final SocialSignUpRequestData toRequestDataModel(SocialSignUpRequest $this$toRequestDataModel, String ulid) {
        // The three consent values pass through as given, nulls included;
        // SocialSignUpRequestDataKt.getTerms later drops Terms entirely unless all three are set.
        return new SocialSignUpRequestData(ulid, $this$toRequestDataModel.getProvider(), $this$toRequestDataModel.getToken(), $this$toRequestDataModel.getName(), $this$toRequestDataModel.getSurname(), $this$toRequestDataModel.getUserDeviceLanguage(), $this$toRequestDataModel.getCountryId(), $this$toRequestDataModel.getPolicy(), $this$toRequestDataModel.getMarketing(), $this$toRequestDataModel.getProfile());
    }
}
