/*
 * Supplies NewChargingSpotRepository instances through the javax.inject Provider interface. It
 * holds four Providers from construction: the token API, Gson, the charging point API and the
 * socket type mapper. get resolves each one and hands the results to newInstance, which calls the
 * repository constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class NewChargingSpotRepository_Factory implements Provider<NewChargingSpotRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChargingPointEvaApi> apiProvider;

  private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

  public NewChargingSpotRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ChargingPointEvaApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static NewChargingSpotRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ChargingPointEvaApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    return new NewChargingSpotRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static NewChargingSpotRepository newInstance(TokenApi tokenApi, Gson gson,
      ChargingPointEvaApi api, ChargingSocketTypeDataMapper mapper) {
    return new NewChargingSpotRepository(tokenApi, gson, api, mapper);
  }

  @Override
  public NewChargingSpotRepository get() {
    // Each call resolves all four providers again and constructs a fresh repository, so nothing is
    // cached here. The argument order must match the constructor's tokenApi, gson, api, mapper
    // order.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
