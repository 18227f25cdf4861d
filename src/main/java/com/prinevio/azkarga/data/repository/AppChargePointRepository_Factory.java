/*
 * Dagger factory that builds AppChargePointRepository from providers of its four dependencies.
 * Each get() call reads every provider once, in constructor order, and returns a new repository
 * through newInstance. Whether the token API, Gson, API and mapper are shared therefore depends
 * only on the providers passed to create or the constructor. newInstance skips the providers and
 * builds a repository from ready values.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppChargePointRepository_Factory implements Factory<AppChargePointRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppChargePointApi> apiProvider;

  private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

  public AppChargePointRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppChargePointApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppChargePointRepository get() {
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static AppChargePointRepository_Factory create(
      Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider,
      Provider<AppChargePointApi> apiProvider, Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    return new AppChargePointRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * The arguments follow the repository constructor's order (token API, Gson, API, mapper), and
   * this is the only place in the factory where the repository is constructed.
   */
  public static AppChargePointRepository newInstance(OauthApi tokenApi, Gson gson,
      AppChargePointApi api, ChargingSocketTypeDataMapper mapper) {
    return new AppChargePointRepository(tokenApi, gson, api, mapper);
  }
}
