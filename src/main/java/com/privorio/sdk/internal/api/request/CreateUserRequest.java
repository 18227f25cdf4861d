/*
 * Request body for creating a user account. Gson writes it to JSON under the @SerializedName keys
 * rather than the field names, so userDeviceLanguage goes out as langdir and appClient as client.
 * Fields are final and set only by the constructor. UpdateUserAndActivateAccountRequest extends
 * this class, and Gson includes these inherited fields in the subclass's JSON as well.
 */
package com.privorio.sdk.internal.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class CreateUserRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("surname")
    private final String surname;

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    @SerializedName("langdir")
    private final String userDeviceLanguage;

    @SerializedName("client")
    private final String appClient;

    /**
     * The two consent flags are ints, not booleans, and are passed through without any range
     * check.
     */
    @SerializedName("accept_marketing")
    private final int acceptMarketing;

    @SerializedName("accept_profile")
    private final int acceptProfile;

    /**
     * countryId is the one reference the constructor allows to be null.
     */
    @SerializedName("country_id")
    private final Long countryId;

    /**
     * A null in any of the six String arguments throws from checkNotNullParameter before any field
     * is assigned.
     */
    public CreateUserRequest(final String name, final String surname, final String email, final String password, final String userDeviceLanguage, final String appClient, final int acceptMarketing, final int acceptProfile, final Long countryId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(userDeviceLanguage, "userDeviceLanguage");
        Intrinsics.checkNotNullParameter(appClient, "appClient");

        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
        this.userDeviceLanguage = userDeviceLanguage;
        this.appClient = appClient;
        this.acceptMarketing = acceptMarketing;
        this.acceptProfile = acceptProfile;
        this.countryId = countryId;
    }

    public final int getAcceptMarketing() {
        return this.acceptMarketing;
    }

    public final int getAcceptProfile() {
        return this.acceptProfile;
    }

    public final String getAppClient() {
        return this.appClient;
    }

    public final Long getCountryId() {
        return this.countryId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getUserDeviceLanguage() {
        return this.userDeviceLanguage;
    }
}
