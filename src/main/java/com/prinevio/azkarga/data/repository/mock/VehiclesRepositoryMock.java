/*
 * Serves vehicle data from canned mock responses and accepts vehicle changes without storing them.
 * The read methods get the mock string by key and parse it into a nested wrapper. They pass its
 * list, or a filtered copy, as a successful Retrofit response to the inherited parseResponse. The
 * edit, save and delete methods skip the mock string and report success at once.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicle;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.azkarga.data.model.vehicles.UserVehicle;
import com.prinevio.core.data.model.Resource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.VehiclesDataSource;
import unnamed.JsonHelper;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VehiclesRepositoryMock extends Repository implements VehiclesDataSource {

    @Override
    public Resource<Void> editUserVehicle(UserVehicle userVehicle) throws IOException {
        // This returns success with null data and no side effect, so an edited vehicle does not
        // show up in getUserVehicles afterwards.
        return Resource.success(null);
    }

    @Override
    public Resource<List<ElectricVehicle>> getModels(String brand) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "vehicleBrandModel");
        ModelList responseApi = JsonHelper.fromJson(response, ModelList.class);

        // Keeps only the models whose brand name equals the argument exactly, case included. A
        // brand that matches nothing, or a null brand, gives an empty list.
        List<ElectricVehicle> filteredList = new ArrayList<>();
        for (ElectricVehicle model : responseApi.list) {
            if (model.getBrand().getName().equals(brand))
                filteredList.add(model);
        }
        return parseResponse(Response.success(filteredList));
    }

    @Override
    public Resource<List<UserVehicle>> getUserVehicles() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "userVehiclesList");
        UserVehicleList responseApi = JsonHelper.fromJson(response, UserVehicleList.class);
        return parseResponse(Response.success(responseApi.list));
    }

    @Override
    public Resource<List<ElectricVehicleBrand>> getBrands() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "vehicleBrands");
        BrandList responseApi = JsonHelper.fromJson(response, BrandList.class);
        return parseResponse(Response.success(responseApi.list));
    }

    @Override
    public Resource<Void> deleteUserVehicle(UserVehicle userVehicle) throws IOException {
        return Resource.success(null);
    }

    @Override
    public Resource<Void> saveUserVehicle(UserVehicle userVehicle) throws IOException {
        // Like edit and delete, nothing is saved here, so the saved vehicle is not returned by
        // later reads.
        return Resource.success(null);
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
