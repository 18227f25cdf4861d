/*
 * Retrofit endpoint that posts a user upgrade request with the caller's Authorization header and
 * reads no response body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppBasicUserToFullUserApi {

    /**
     * With Call<Void> the reply body is discarded, so success can only be judged from the HTTP
     * status.
     */
    @POST("appbasicusertofull/basic-user-to-full-user")
    Call<Void> addNewDeltaFullUser(@Header("Authorization") String token,
                                   @Body AddNewDeltaUserRequest request
    );
}
