/*
 * Supplies PopulationRepository instances through the javax.inject Provider interface from four
 * Providers: the token API, Gson, the population API and the address mapper. get resolves them all
 * and passes them to newInstance, which calls the constructor in that same order.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.PopulationApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class PopulationRepository_Factory implements Provider<PopulationRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PopulationApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  public PopulationRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PopulationApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PopulationRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PopulationApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    return new PopulationRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Builds a repository directly from already-resolved dependencies, without going through any
   * Provider.
   */
  public static PopulationRepository newInstance(TokenApi tokenApi, Gson gson, PopulationApi api,
      AddressDataMapper mapper) {
    return new PopulationRepository(tokenApi, gson, api, mapper);
  }

  @Override
  public PopulationRepository get() {
    // Every call queries each of the four Providers once and constructs a new
    // PopulationRepository; no instance is kept between calls.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
