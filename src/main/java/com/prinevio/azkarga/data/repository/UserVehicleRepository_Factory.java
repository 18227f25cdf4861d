/*
 * Dagger factory for UserVehicleRepository holding providers for the OAuth API, Gson, the vehicle
 * API and the vehicle mapper. get draws one value from each provider and passes them to
 * newInstance, which calls the constructor in that same order; create wraps the four providers
 * into a factory.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.UserVehicleApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserVehicleMapper;

public final class UserVehicleRepository_Factory implements Factory<UserVehicleRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserVehicleApi> apiProvider;

  private final Provider<UserVehicleMapper> mapperProvider;

  public UserVehicleRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<UserVehicleApi> apiProvider,
      Provider<UserVehicleMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserVehicleRepository get() {
    // Every call requests each provider again and returns a new repository.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static UserVehicleRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<UserVehicleApi> apiProvider,
      Provider<UserVehicleMapper> mapperProvider) {
    return new UserVehicleRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Order must match the UserVehicleRepository constructor: OAuth API, Gson, vehicle API, mapper.
   */
  public static UserVehicleRepository newInstance(OauthApi tokenApi, Gson gson, UserVehicleApi api,
      UserVehicleMapper mapper) {
    return new UserVehicleRepository(tokenApi, gson, api, mapper);
  }
}
