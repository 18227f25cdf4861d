/*
 * Supplies AddressRepository instances through javax.inject.Provider. It holds providers for the
 * token API, the address API, the mapper and Gson, and each get() takes one value from every
 * provider to build a new repository. create() wraps the providers, and newInstance() builds from
 * ready dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AddressApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Provider {
  /**
   * This provider feeds the TokenApi parameter, which the repository hands to its base class.
   */
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<AddressApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public AddressRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<AddressApi> apiProvider, Provider<AddressDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRepository get() {
    // Nothing is cached, so every get() returns a separate AddressRepository, with arguments in
    // the constructor's order.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static AddressRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<AddressApi> apiProvider, Provider<AddressDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new AddressRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  public static AddressRepository newInstance(TokenApi oauthApi, AddressApi api,
      AddressDataMapper mapper, Gson gson) {
    // This is shared by get() and can be called directly when the dependencies already exist.
    return new AddressRepository(oauthApi, api, mapper, gson);
  }
}
