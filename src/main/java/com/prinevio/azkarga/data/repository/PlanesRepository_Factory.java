/*
 * Supplies PlanesRepository instances through the javax.inject Provider interface, keeping
 * Providers for the token API, Gson and the plans API.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.PlanesApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class PlanesRepository_Factory implements Provider<PlanesRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PlanesApi> apiProvider;

  public PlanesRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider,
      Provider<PlanesApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  public static PlanesRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PlanesApi> apiProvider) {
    return new PlanesRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  /**
   * Static entry point that builds a repository directly from already-resolved dependencies,
   * without going through the Providers.
   */
  public static PlanesRepository newInstance(TokenApi tokenApi, Gson gson, PlanesApi api) {
    return new PlanesRepository(tokenApi, gson, api);
  }

  @Override
  public PlanesRepository get() {
    // Each call resolves all three providers and constructs a new PlanesRepository, so nothing is
    // cached. The argument order matches the constructor's tokenApi, gson, api order.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }
}
