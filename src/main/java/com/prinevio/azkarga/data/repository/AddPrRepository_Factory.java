/*
 * Supplies AddPrRepository instances through javax.inject.Provider. It keeps providers for the
 * token API, the charge point API and Gson, and each get() pulls from all three to build a new
 * repository. The mapper has no provider because the repository creates its own.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AddChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class AddPrRepository_Factory implements Provider {
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<AddChargePointApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AddPrRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<AddChargePointApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddPrRepository get() {
    // Each call builds a new AddPrRepository, with no caching.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static AddPrRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<AddChargePointApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AddPrRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static AddPrRepository newInstance(TokenApi oauthApi, AddChargePointApi api, Gson gson) {
    // This builds a repository directly from ready dependencies, in the constructor's order.
    return new AddPrRepository(oauthApi, api, gson);
  }
}
