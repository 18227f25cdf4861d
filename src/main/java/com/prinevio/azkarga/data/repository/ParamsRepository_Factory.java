/*
 * Supplies ParamsRepository instances through the javax.inject Provider interface, keeping
 * Providers for the token API, Gson and the parameters API.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ParamsApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ParamsRepository_Factory implements Provider<ParamsRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ParamsApi> apiProvider;

  public ParamsRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider,
      Provider<ParamsApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  public static ParamsRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ParamsApi> apiProvider) {
    return new ParamsRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  /**
   * Static entry point that builds a repository directly from already-resolved dependencies,
   * without going through the Providers.
   */
  public static ParamsRepository newInstance(TokenApi tokenApi, Gson gson, ParamsApi api) {
    return new ParamsRepository(tokenApi, gson, api);
  }

  @Override
  public ParamsRepository get() {
    // Each call resolves all three providers and constructs a new ParamsRepository, so nothing is
    // cached. The argument order matches the constructor's tokenApi, gson, api order.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }
}
