package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.core.data.model.vehicles.UserVehicle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Interface for user vehicle API
 */
public interface UserVehicleApi {

    /**
     * Gets user vehicles
     */
    @GET("rp/user/vehicle")
    Call<List<UserVehicle>> getUserVehicles(@Header("Authorization") String accessToken);

    /**
     * Save a new user vehicle
     */
    @POST("rp/user/vehicle")
    Call<Void> saveUserVehicle(@Header("Authorization") String accessToken, @Body UserVehicle userVehicle);

    /**
     * Edit a user vehicle
     */
    @POST("rp/user/modifyVehicle")
    Call<Void> editUserVehicle(@Header("Authorization") String accessToken, @Body UserVehicle userVehicle);

    /**
     *  Delete a user vehicle
     */
    @POST("rp/user/deleteVehicle")
    Call<Void> deleteUserVehicle(@Header("Authorization") String accessToken, @Body UserVehicle userVehicle);
}
