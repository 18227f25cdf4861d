/*
 * Builds ChargingSpotRepository instances from four javax.inject Providers. get() resolves the
 * token API, Gson, charging-point API and socket-type mapper providers and passes the values, in
 * that order, to the repository constructor via newInstance(). create() is the static way to
 * obtain the factory itself, and neither method keeps an instance between calls.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ChargingSpotRepository_Factory implements Provider {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChargingPointApi> apiProvider;

  private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

  public ChargingSpotRepository_Factory(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingPointApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ChargingSpotRepository_Factory create(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChargingPointApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    return new ChargingSpotRepository_Factory(
        tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static ChargingSpotRepository newInstance(
      TokenApi tokenManager,
      Gson gson,
      ChargingPointApi api,
      ChargingSocketTypeDataMapper mapper) {
    // Callable without a factory when all four values are already at hand.
    return new ChargingSpotRepository(tokenManager, gson, api, mapper);
  }

  @Override
  public ChargingSpotRepository get() {
    // Every call to get() resolves all four providers afresh and yields a separate repository.
    return newInstance(
        tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
