/*
 * Builds TopUpBalanceRepository instances from providers for TokenApi, Gson, TopUpBalanceApi and
 * AutoTopDataMapper. get() asks each provider for a value on every call and hands them to
 * newInstance, so each call yields a fresh repository. Whether the dependencies are shared across
 * repositories depends on the providers' scoping. create() assembles the factory from providers,
 * and newInstance() builds a repository from already resolved dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.AutoTopDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.TopUpBalanceApi;

import javax.inject.Provider;

public final class TopUpBalanceRepository_Factory implements Provider<TopUpBalanceRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TopUpBalanceApi> apiProvider;

  private final Provider<AutoTopDataMapper> mapperProvider;

  public TopUpBalanceRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<TopUpBalanceApi> apiProvider,
      Provider<AutoTopDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TopUpBalanceRepository get() {
    // The order tokenApi, gson, api, mapper mirrors the TopUpBalanceRepository constructor.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static TopUpBalanceRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<TopUpBalanceApi> apiProvider,
      Provider<AutoTopDataMapper> mapperProvider) {
    return new TopUpBalanceRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static TopUpBalanceRepository newInstance(TokenApi tokenApi, Gson gson,
      TopUpBalanceApi api, AutoTopDataMapper mapper) {
    return new TopUpBalanceRepository(tokenApi, gson, api, mapper);
  }
}
