/*
 * Declares one authenticated Retrofit GET that returns the caller's corporate profiles as a list.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CorporateProfilesAPI {
    /**
     * This path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * rather than appending it to the base URL's path.
     */
    @GET("/userprofiles/listUserProfiles")
    Call<List<UserCorporateProfile>> getCorporateProfileList(@Header("Authorization") String authToken);
}
