package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Interface for electric vehicle API
 */
public interface ElectricVehicleApi {

    /**
     * Gets electric vehicle brands
     */
    @GET("rp/vehicle/brand")
    Call<List<ElectricVehicleBrand>> getBrands(@Header("Authorization") String accessToken);

    /**
     * Gets electric vehicle models by brand
     */
    @GET("rp/vehicle/model/{brandName}")
    Call<List<ElectricVehicle>> getModels(@Header("Authorization") String accessToken, @Path("brandName") String brandName);
}
