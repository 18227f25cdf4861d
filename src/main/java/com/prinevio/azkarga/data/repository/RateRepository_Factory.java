/*
 * Builds RateRepository instances from providers for TokenApi, Gson and ChargingPointEvaApi. get()
 * resolves all three providers on every call and passes the results to newInstance, so each call
 * returns a fresh repository. create() wraps the providers in a factory, and newInstance()
 * constructs a repository from ready dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class RateRepository_Factory implements Provider<RateRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChargingPointEvaApi> apiProvider;

  public RateRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ChargingPointEvaApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RateRepository get() {
    // The argument order must match the RateRepository constructor: tokenApi, gson, api.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }

  public static RateRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ChargingPointEvaApi> apiProvider) {
    return new RateRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static RateRepository newInstance(TokenApi tokenApi, Gson gson,
      ChargingPointEvaApi api) {
    return new RateRepository(tokenApi, gson, api);
  }
}
