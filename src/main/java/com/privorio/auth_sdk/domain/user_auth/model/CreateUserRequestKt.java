/*
 * Maps a domain CreateUserRequest to CreateUserData, putting the given ulid first as the id and
 * copying every other field in order.
 */
package com.privorio.auth_sdk.domain.user_auth.model;

import com.privorio.auth_sdk.data.datasource.user_auth.model.CreateUserData;

public final class CreateUserRequestKt {
    /**
     * The ulid is the only value not taken from the request; it becomes the envelope id of the
     * "user" body built by CreateUserDataKt.toRequestModel.
     */
    public static final CreateUserData toCreateUserData(CreateUserRequest $this$toCreateUserData, String ulid) {
        return new CreateUserData(ulid, $this$toCreateUserData.getName(), $this$toCreateUserData.getSurname(), $this$toCreateUserData.getPassword(), $this$toCreateUserData.getClientType(), $this$toCreateUserData.getCountryCode(), $this$toCreateUserData.getEmail(), $this$toCreateUserData.getExternalUserId(), $this$toCreateUserData.getUserDeviceLanguage(), $this$toCreateUserData.getPolicy(), $this$toCreateUserData.getMarketing(), $this$toCreateUserData.getProfile(), $this$toCreateUserData.getActivationCode());
    }
}
