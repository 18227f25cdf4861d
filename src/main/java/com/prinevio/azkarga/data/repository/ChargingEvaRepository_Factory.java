/*
 * Produces ChargingEvaRepository instances from four javax.inject Providers. get() asks each
 * provider for a value and passes them to the constructor in the order token API, Gson, charging
 * API, mapper. The static create() wraps providers into a factory, and the static newInstance()
 * builds a repository straight from ready values. Both paths end in the same single constructor
 * call.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ChargingEvaRepository_Factory implements Provider {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChargingEvaApi> apiProvider;

  private final Provider<ChargingMapper> mapperProvider;

  public ChargingEvaRepository_Factory(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingEvaApi> apiProvider,
      Provider<ChargingMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ChargingEvaRepository_Factory create(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingEvaApi> apiProvider,
      Provider<ChargingMapper> mapperProvider) {
    return new ChargingEvaRepository_Factory(
        tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static ChargingEvaRepository newInstance(
      TokenApi tokenManager, Gson gson, ChargingEvaApi api, ChargingMapper mapper) {
    return new ChargingEvaRepository(tokenManager, gson, api, mapper);
  }

  @Override
  public ChargingEvaRepository get() {
    // Nothing is cached: each call resolves all four providers again and returns a separate
    // repository.
    return newInstance(
        tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
