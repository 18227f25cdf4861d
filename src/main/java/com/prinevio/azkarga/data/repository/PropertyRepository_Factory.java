/*
 * Supplies PropertyRepository instances through the javax.inject Provider interface. It holds
 * Providers for the token API, the property API, the address mapper and Gson, in the order the
 * repository constructor expects.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.PropertyApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class PropertyRepository_Factory implements Provider<PropertyRepository> {
  /**
   * Named oauthApiProvider, but it holds the TokenApi provider that becomes the repository's
   * tokenApi.
   */
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<PropertyApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public PropertyRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<PropertyApi> apiProvider, Provider<AddressDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PropertyRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<PropertyApi> apiProvider, Provider<AddressDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new PropertyRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  public static PropertyRepository newInstance(TokenApi tokenApi, PropertyApi api,
      AddressDataMapper mapper, Gson gson) {
    return new PropertyRepository(tokenApi, api, mapper, gson);
  }

  @Override
  public PropertyRepository get() {
    // The arguments follow the constructor's tokenApi, api, mapper, gson order, with Gson last.
    // Each call resolves all four providers and builds a new repository.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }
}
