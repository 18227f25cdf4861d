/*
 * Dagger factory for AppUserOperationRepository, holding providers for the OAuth API, the
 * operations API, NewAccountDataMapper, HistoryDataMapper and Gson. get draws one value from each
 * provider and hands them in constructor order to newInstance, which builds the repository. create
 * only stores the five providers. Each get call produces a fresh repository object.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.HistoryDataMapper;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserOperationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppUserOperationRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppUserOperationApi> apiProvider;

  /**
   * Despite its generic name, this provider supplies the NewAccountDataMapper argument, not the
   * history mapper.
   */
  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<HistoryDataMapper> historyDataMapperProvider;

  private final Provider<Gson> gsonProvider;

  public AppUserOperationRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppUserOperationApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<HistoryDataMapper> historyDataMapperProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.historyDataMapperProvider = historyDataMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppUserOperationRepository get() {
    // Argument order must match the constructor: OAuth API, operations API, account mapper,
    // history mapper, then Gson. Every provider is queried on each call.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), historyDataMapperProvider.get(), gsonProvider.get());
  }

  public static AppUserOperationRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppUserOperationApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<HistoryDataMapper> historyDataMapperProvider, Provider<Gson> gsonProvider) {
    return new AppUserOperationRepository_Factory(oauthApiProvider, apiProvider, mapperProvider
        , historyDataMapperProvider, gsonProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing the providers entirely.
   */
  public static AppUserOperationRepository newInstance(OauthApi oauthApi,
      AppUserOperationApi api, NewAccountDataMapper newAccountDataMapper, HistoryDataMapper historyDataMapper, Gson gson) {
    return new AppUserOperationRepository(oauthApi, api, newAccountDataMapper, historyDataMapper, gson);
  }
}
