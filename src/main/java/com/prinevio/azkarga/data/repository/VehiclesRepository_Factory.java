/*
 * Builds VehiclesRepository instances for dependency injection. The four providers are stored when
 * the factory is created. Each get() call asks every provider for its current value and passes
 * those values to newInstance, which calls the constructor, so every get() returns a new
 * repository.
 */
package com.prinevio.azkarga.data.repository;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.VehiclesApi;

import unnamed.UserVehicleMapper;

public final class VehiclesRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<VehiclesApi> apiProvider;
    private final Provider<UserVehicleMapper> mapperProvider;

    public VehiclesRepository_Factory(Provider<TokenApi> tokenApi, Provider<Gson> gson, Provider<VehiclesApi> api, Provider<UserVehicleMapper> mapper) {
        this.tokenApiProvider = tokenApi;
        this.gsonProvider = gson;
        this.apiProvider = api;
        this.mapperProvider = mapper;
    }

    @Override
    public VehiclesRepository get() {
        // Arguments are passed in constructor order: token API, Gson, vehicles API, mapper.
        // Swapping two providers of the same type would not be caught.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
    }

    public static VehiclesRepository_Factory create(Provider<TokenApi> tokenApi, Provider<Gson> gson, Provider<VehiclesApi> api, Provider<UserVehicleMapper> mapper) {
        return new VehiclesRepository_Factory(tokenApi, gson, api, mapper);
    }

    public static VehiclesRepository newInstance(TokenApi tokenApi, Gson gson, VehiclesApi api, UserVehicleMapper mapper) {
        return new VehiclesRepository(tokenApi, gson, api, mapper);
    }
}
