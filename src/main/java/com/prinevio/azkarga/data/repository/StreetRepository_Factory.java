/*
 * Builds StreetRepository instances from providers for TokenApi, Gson, StreetApi and
 * AddressDataMapper. Every get() call resolves all four providers and passes the values to
 * newInstance, so each call gives a separate repository. Sharing of the dependencies themselves
 * depends on the providers' scoping. create() wraps the providers, and newInstance() constructs a
 * repository directly from resolved dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.StreetApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class StreetRepository_Factory implements Provider<StreetRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StreetApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  public StreetRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<StreetApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StreetRepository get() {
    // The order tokenApi, gson, api, mapper must stay in step with the StreetRepository
    // constructor.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static StreetRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<StreetApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    return new StreetRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static StreetRepository newInstance(TokenApi tokenApi, Gson gson, StreetApi api,
      AddressDataMapper mapper) {
    return new StreetRepository(tokenApi, gson, api, mapper);
  }
}
