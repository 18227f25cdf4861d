/*
 * Builds ElectricVehicleRepository objects from four providers: OauthApi, Gson, ElectricVehicleApi
 * and UserVehicleMapper. get() asks each provider for a value every time it runs and passes them
 * to newInstance, which constructs a new repository; create only wraps the providers in a factory.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ElectricVehicleApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserVehicleMapper;

public final class ElectricVehicleRepository_Factory implements Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ElectricVehicleApi> apiProvider;

  private final Provider<UserVehicleMapper> mapperProvider;

  public ElectricVehicleRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ElectricVehicleApi> apiProvider,
      Provider<UserVehicleMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ElectricVehicleRepository get() {
    // Values are passed in the constructor's (tokenApi, gson, api, mapper) order, which differs
    // from the (oauthApi, api, gson) order of the Chatbot, Community, Dashboard and
    // DeltaWebService factories.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static ElectricVehicleRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ElectricVehicleApi> apiProvider,
      Provider<UserVehicleMapper> mapperProvider) {
    return new ElectricVehicleRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static ElectricVehicleRepository newInstance(OauthApi tokenApi, Gson gson,
      ElectricVehicleApi api, UserVehicleMapper mapper) {
    return new ElectricVehicleRepository(tokenApi, gson, api, mapper);
  }
}
