package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicle;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.azkarga.data.model.vehicles.UserVehicle;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.repository.VehiclesRepository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves vehicle data from canned files; save, edit and delete store nothing, so getUserVehicles
 * never reflects them.
 */
public class VehiclesRepositoryMock extends Repository implements VehiclesRepository {

    @Override
    public ApiResponse<Void> editUserVehicle(UserVehicle userVehicle) throws IOException {
        return ApiResponse.ok(null);
    }

    @Override
    public ApiResponse<List<ElectricVehicle>> getModels(String brand) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "vehicleBrandModel");
        ModelList responseApi = JsonHelper.fromJson(response, ModelList.class);

        List<ElectricVehicle> filteredList = new ArrayList<>();
        for (ElectricVehicle model : responseApi.list) {
            // Exact, case-sensitive match on brand name; a brand with no models gives an empty
            // list, not an error.
            if (model.getBrand().getName().equals(brand))
                filteredList.add(model);
        }
        return parseResponse(ResponseHelper.wrap(filteredList));
    }

    @Override
    public ApiResponse<List<UserVehicle>> getUserVehicles() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "userVehiclesList");
        UserVehicleList responseApi = JsonHelper.fromJson(response, UserVehicleList.class);
        return parseResponse(ResponseHelper.wrap(responseApi.list));
    }

    @Override
    public ApiResponse<List<ElectricVehicleBrand>> getBrands() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "vehicleBrands");
        BrandList responseApi = JsonHelper.fromJson(response, BrandList.class);
        return parseResponse(ResponseHelper.wrap(responseApi.list));
    }

    @Override
    public ApiResponse<Void> deleteUserVehicle(UserVehicle userVehicle) throws IOException {
        return ApiResponse.ok(null);
    }

    @Override
    public ApiResponse<Void> saveUserVehicle(UserVehicle userVehicle) throws IOException {
        return ApiResponse.ok(null);
    }

    public class BrandList {
        public List<ElectricVehicleBrand> list;
    }

    public class UserVehicleList {
        public List<UserVehicle> list;
    }

    public class ModelList {
        public List<ElectricVehicle> list;
    }
}
