/*
 * Creates CountryRepository instances from providers for the token API, country API and Gson.
 * get() resolves the three providers on each call and passes the values to newInstance(), which
 * forwards them to the constructor in the same order. create() builds the factory itself.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.CountryApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Provider {
  /**
   * Holds the TokenApi provider; its value becomes the constructor's first argument.
   */
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<CountryApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public CountryRepository_Factory(
      Provider<TokenApi> oauthApiProvider,
      Provider<CountryApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CountryRepository_Factory create(
      Provider<TokenApi> oauthApiProvider,
      Provider<CountryApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new CountryRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static CountryRepository newInstance(
      TokenApi tokenManager, CountryApi api, Gson gson) {
    return new CountryRepository(tokenManager, api, gson);
  }

  @Override
  public CountryRepository get() {
    // Order is token API, country API, Gson, matching the constructor rather than the Gson-second
    // order of the other factories.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }
}
