/*
 * Creates ChargingRepository instances for injection through javax.inject Providers. Each get()
 * call draws one value from every held provider and passes token API, Gson, charging API and
 * mapper to the constructor in that order. create() builds the factory from providers, and
 * newInstance() builds the repository from already resolved values. get() goes through
 * newInstance().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ChargingRepository_Factory implements Provider {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChargingApi> apiProvider;

  private final Provider<ChargingMapper> mapperProvider;

  public ChargingRepository_Factory(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingApi> apiProvider,
      Provider<ChargingMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ChargingRepository_Factory create(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingApi> apiProvider,
      Provider<ChargingMapper> mapperProvider) {
    return new ChargingRepository_Factory(
        tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Argument order must match the ChargingRepository constructor, which takes the token API and
   * Gson before the API and mapper.
   */
  public static ChargingRepository newInstance(
      TokenApi tokenManager, Gson gson, ChargingApi api, ChargingMapper mapper) {
    return new ChargingRepository(tokenManager, gson, api, mapper);
  }

  @Override
  public ChargingRepository get() {
    return newInstance(
        tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
