/*
 * Builds the social sign-up request body of type "user", carrying the caller's id, provider token,
 * name fields, country, device language and optional consent terms.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model;

import com.privorio.auth_sdk.data.api.model.CloudBaseRequestData;
import com.privorio.auth_sdk.data.api.model.request.SocialSignUpAttributes;
import com.privorio.auth_sdk.data.api.model.request.Terms;

public final class SocialSignUpRequestDataKt {
    /**
     * All or nothing: returns null unless policy, marketing and profile are all set, so a request
     * with policy and marketing true but profile null sends no Terms at all rather than a partial
     * one.
     */
    public static final Terms getTerms(SocialSignUpRequestData $this$terms) {
        if ($this$terms.getPolicy() == null || $this$terms.getMarketing() == null || $this$terms.getProfile() == null) {
            return null;
        }
        return new Terms($this$terms.getPolicy(), $this$terms.getMarketing(), $this$terms.getProfile());
    }

    public static final CloudBaseRequestData<SocialSignUpAttributes> toRequestModel(SocialSignUpRequestData $this$toRequestModel) {
        return new CloudBaseRequestData<>($this$toRequestModel.getId(), "user", new SocialSignUpAttributes($this$toRequestModel.getToken(), $this$toRequestModel.getName(), $this$toRequestModel.getSurname(), $this$toRequestModel.getCountryId(), $this$toRequestModel.getUserDeviceLanguage(), getTerms($this$toRequestModel)));
    }
}
