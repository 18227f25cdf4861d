/*
 * Builds ProvinceRepository instances from four javax.inject Providers, one for each parameter of
 * the repository's @Inject constructor. get() asks every provider for a value on each call and
 * passes them to newInstance, so each get() yields a new repository. Whether the dependencies
 * themselves are shared depends on how those providers are scoped. create() wraps the providers in
 * a factory, and newInstance() builds a repository directly from dependencies that are already
 * resolved.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ProvinceApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ProvinceRepository_Factory implements Provider<ProvinceRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProvinceApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  public ProvinceRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ProvinceApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProvinceRepository get() {
    // The argument order tokenApi, gson, api, mapper mirrors the ProvinceRepository constructor
    // and must change together with it.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static ProvinceRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ProvinceApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    return new ProvinceRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static ProvinceRepository newInstance(TokenApi tokenApi, Gson gson, ProvinceApi api,
      AddressDataMapper mapper) {
    return new ProvinceRepository(tokenApi, gson, api, mapper);
  }
}
