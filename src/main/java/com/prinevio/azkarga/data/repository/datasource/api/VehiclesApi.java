/*
 * Declares authorized Retrofit calls under rp/ that fetch vehicle brands and models and that list,
 * save, edit or delete the user's vehicles. The three writes POST a UserVehicle body and return
 * Call<Void>, so only the HTTP status reports the outcome.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.vehicles.ElectricVehicle;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.azkarga.data.model.vehicles.UserVehicle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VehiclesApi {

    @GET("rp/vehicle/brand")
    Call<List<ElectricVehicleBrand>> getBrands(@Header("Authorization") String authorization);

    /**
     * Retrofit URL-encodes brandName into the path by default, so a name containing a space is
     * sent with %20 in its place.
     */
    @GET("rp/vehicle/model/{brandName}")
    Call<List<ElectricVehicle>> getModels(@Header("Authorization") String authorization, @Path("brandName") String brandName);

    @GET("rp/user/vehicle")
    Call<List<UserVehicle>> getUserVehicles(@Header("Authorization") String authorization);

    /**
     * Shares its path with getUserVehicles; only the HTTP method differs.
     */
    @POST("rp/user/vehicle")
    Call<Void> saveUserVehicle(@Header("Authorization") String authorization, @Body UserVehicle userVehicle);

    @POST("rp/user/modifyVehicle")
    Call<Void> editUserVehicle(@Header("Authorization") String authorization, @Body UserVehicle userVehicle);

    @POST("rp/user/deleteVehicle")
    Call<Void> deleteUserVehicle(@Header("Authorization") String authorization, @Body UserVehicle userVehicle);

}
