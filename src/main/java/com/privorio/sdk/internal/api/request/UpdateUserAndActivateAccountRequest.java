/*
 * Extends the create-user body with an activation_code key. Gson serializes the inherited
 * CreateUserRequest fields alongside it, so the JSON carries ten keys in all.
 */
package com.privorio.sdk.internal.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request to update the User fields of a newly registered user and activate the account.
 */
public final class UpdateUserAndActivateAccountRequest extends CreateUserRequest {

    @SerializedName("activation_code")
    private final String activationCode;

    public UpdateUserAndActivateAccountRequest(
            final String activationCode,
            final String name,
            final String surname,
            final String email,
            final String password,
            final String userDeviceLanguage,
            final String appClient,
            final int acceptMarketing,
            final int acceptProfile,
            final Long countryId
    ) {
        // Java requires super to run first, so the superclass's null checks on the six Strings
        // throw before activationCode is checked. activationCode is the first parameter here but
        // is assigned last.
        super(
                name,
                surname,
                email,
                password,
                userDeviceLanguage,
                appClient,
                acceptMarketing,
                acceptProfile,
                countryId);
        // countryId stays nullable, as in the superclass.
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(userDeviceLanguage, "userDeviceLanguage");
        Intrinsics.checkNotNullParameter(appClient, "appClient");

        this.activationCode = activationCode;
    }

    public final String getActivationCode() {
        return this.activationCode;
    }
}
