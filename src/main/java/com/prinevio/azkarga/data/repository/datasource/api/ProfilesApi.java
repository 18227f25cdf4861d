/*
 * Declares one Retrofit POST that carries the Authorization and versionApp headers plus a
 * CheckChangeUserProfileRequest body; Call<Void> ignores the reply body, so only the HTTP status
 * is left.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.CheckChangeUserProfileRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfilesApi {

    @POST("appuser/changeUserProfile")
    Call<Void> changeUserProfile(@Header("Authorization") String authorization, @Header("versionApp") String appVersion,
                                 @Body CheckChangeUserProfileRequest checkChangeUserProfileRequest);

}
