/*
 * Translates between the public PrivorioUser model and the user request and response types of the
 * server API. The create and activate requests share the same field handling, so a change to one
 * usually belongs in the other. They add the device's default language and the SDK's app client,
 * and send the consent flags as 1 or 0. The reverse mapping turns 1 back into true and replaces a
 * missing name or email with an empty string.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.api.request.CreateUserRequest;
import com.privorio.sdk.internal.api.request.UpdateUserAndActivateAccountRequest;
import com.privorio.sdk.internal.api.request.UpdateUserRequest;
import com.privorio.sdk.internal.api.response.UserResponse;
import com.privorio.sdk.model.PrivorioCountry;
import com.privorio.sdk.model.PrivorioUser;
import com.privorio.wallboxutils.extensions.LocaleExtensionsKt;

public final class UserMapper {
    public static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() {}

    /**
     * Consent booleans become the integers 1 and 0, and a missing country is sent as a null id
     * rather than 0.
     */
    public final CreateUserRequest toCreateUserRequest(PrivorioUser user) {
        // A null surname is sent as an empty string, while the name, email and password pass
        // through unchanged.
        String surname = user.getSurname();
        PrivorioCountry country = user.getCountry();
        return new CreateUserRequest(
            user.getName(),
            surname == null ? "" : surname,
            user.getEmail(),
            user.getPassword(),
            LocaleExtensionsKt.getLocaleDefaultLanguage(),
            PrivorioSdkManager.INSTANCE.getAppClient(),
            user.getAcceptMarketing() ? 1 : 0,
            user.getAcceptProfile() ? 1 : 0,
            country != null ? Long.valueOf(country.getId()) : null
        );
    }

    /**
     * Builds the same fields as toCreateUserRequest, with the activation code placed first.
     */
    public final UpdateUserAndActivateAccountRequest toUpdateUserAndActivateAccountRequest(PrivorioUser user,
            String activationCode) {
        String surname = user.getSurname();
        PrivorioCountry country = user.getCountry();
        Long countryId = country != null ? Long.valueOf(country.getId()) : null;
        return new UpdateUserAndActivateAccountRequest(
            activationCode,
            user.getName(),
            surname == null ? "" : surname,
            user.getEmail(),
            user.getPassword(),
            LocaleExtensionsKt.getLocaleDefaultLanguage(),
            PrivorioSdkManager.INSTANCE.getAppClient(),
            user.getAcceptMarketing() ? 1 : 0,
            user.getAcceptProfile() ? 1 : 0,
            countryId
        );
    }

    /**
     * Only a consent value of exactly 1 counts as accepted, so 0 or any other number maps to
     * false.
     */
    public final PrivorioUser toPrivorioUser(UserResponse response) {
        String name = response.getName();
        String email = response.getEmail();
        // A country object is always attached, even when the response's country fields are empty,
        // and its fourth constructor argument is null.
        return new PrivorioUser.Builder(
            response.getId(),
            name != null ? name : "",
            response.getSurname(),
            email != null ? email : "",
            response.getPassword(),
            response.getAcceptMarketing() == 1,
            response.getAcceptProfile() == 1
        )
            .withAddress(response.getAddress())
            .withCity(response.getCity())
            .withPostalCode(response.getPostalCode())
            .withBirthDate(response.getBirthDate())
            .withPhone(response.getPhone())
            .withSaludation(response.getSaludation())
            .withPin(response.getPin())
            .withCountry(
                new PrivorioCountry(
                    response.getCountryId(),
                    response.getCountryCode(),
                    response.getCountryName(),
                    null
                )
            )
            .withCorporationId(response.getCorporationId())
            .withAvatar(response.getAvatar())
            .build();
    }

    /**
     * Every optional text field becomes "" when null, but the corporation id, pin and avatar pass
     * through as they are.
     */
    public final UpdateUserRequest toUpdateUserRequest(PrivorioUser user) {
        String saludation = user.getSaludation();
        String surname = user.getSurname();
        String birthDate = user.getBirthDate();
        String address = user.getAddress();
        String city = user.getCity();
        String postalCode = user.getPostalCode();
        PrivorioCountry country = user.getCountry();
        String countryName;
        // The country name comes from the country's description. It is empty when there is no
        // country or the description is null.
        if (country == null || (countryName = country.getDescription()) == null) {
            countryName = "";
        }
        // With no country, the id falls back to 0, unlike the create and activate requests, which
        // send null.
        PrivorioCountry countryForId = user.getCountry();
        String phone = user.getPhone();
        return new UpdateUserRequest(
            user.getCorporationId(),
            saludation == null ? "" : saludation,
            user.getName(),
            surname == null ? "" : surname,
            birthDate == null ? "" : birthDate,
            address == null ? "" : address,
            city == null ? "" : city,
            postalCode == null ? "" : postalCode,
            countryName,
            countryForId != null ? countryForId.getId() : 0L,
            phone == null ? "" : phone,
            user.getPin(),
            user.getAvatar()
        );
    }
}
