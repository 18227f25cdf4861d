/*
 * Maps CreateUserData to the API request body: a CloudBaseRequestData of type "user" whose
 * attributes hold the profile fields and consent terms.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model;

import com.privorio.auth_sdk.data.api.model.CloudBaseRequestData;
import com.privorio.auth_sdk.data.api.model.request.CreateUserAttributes;
import com.privorio.auth_sdk.data.api.model.request.Terms;

public final class CreateUserDataKt {
    /**
     * The id goes on the envelope, not into the attributes; policy, marketing and profile are
     * wrapped with Boolean.valueOf into Terms, so no Terms field is null on this path.
     */
    public static final CloudBaseRequestData<CreateUserAttributes> toRequestModel(CreateUserData $this$toRequestModel) {
        return new CloudBaseRequestData<>($this$toRequestModel.getId(), "user", new CreateUserAttributes($this$toRequestModel.getName(), $this$toRequestModel.getSurname(), $this$toRequestModel.getPassword(), $this$toRequestModel.getClientType(), $this$toRequestModel.getCountryCode(), $this$toRequestModel.getEmail(), $this$toRequestModel.getExternalUserId(), $this$toRequestModel.getUserDeviceLanguage(), new Terms(Boolean.valueOf($this$toRequestModel.getPolicy()), Boolean.valueOf($this$toRequestModel.getMarketing()), Boolean.valueOf($this$toRequestModel.getProfile())), $this$toRequestModel.getActivationCode()));
    }
}
