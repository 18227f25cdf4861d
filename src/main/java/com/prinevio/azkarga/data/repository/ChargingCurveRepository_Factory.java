/*
 * Supplies ChargingCurveRepository instances through javax.inject.Provider. It captures providers
 * for the token API, the charging curve API and Gson. Each get() pulls from all three to build a
 * new repository, and newInstance() does the same from ready dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingCurveApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ChargingCurveRepository_Factory implements Provider {
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<ChargingCurveApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public ChargingCurveRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<ChargingCurveApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChargingCurveRepository get() {
    // Each call builds a new ChargingCurveRepository, with no caching.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static ChargingCurveRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<ChargingCurveApi> apiProvider, Provider<Gson> gsonProvider) {
    return new ChargingCurveRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static ChargingCurveRepository newInstance(TokenApi oauthApi,
      ChargingCurveApi api, Gson gson) {
    // The arguments follow the constructor's order: token API, charging curve API, Gson.
    return new ChargingCurveRepository(oauthApi, api, gson);
  }
}
