/*
 * Builds MunicipalityRepository instances for dependency injection. It keeps four providers, one
 * per constructor argument. Each get() pulls a value from every provider and passes them to
 * newInstance, so every call yields a new repository that shares no state with earlier ones.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.MunicipalityApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class MunicipalityRepository_Factory implements Provider<MunicipalityRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MunicipalityApi> apiProvider;

  private final Provider<AddressDataMapper> mapperProvider;

  public MunicipalityRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<MunicipalityApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MunicipalityRepository get() {
    // Providers are read in constructor order. Here Gson comes second, unlike the other factories
    // in this package, where Gson is last.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static MunicipalityRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<MunicipalityApi> apiProvider,
      Provider<AddressDataMapper> mapperProvider) {
    return new MunicipalityRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Static, so a repository can be built from ready values without any Provider. The order is
   * token API, Gson, municipality API, then mapper.
   */
  public static MunicipalityRepository newInstance(TokenApi tokenApi, Gson gson,
      MunicipalityApi api, AddressDataMapper mapper) {
    return new MunicipalityRepository(tokenApi, gson, api, mapper);
  }
}
