/*
 * Provides AppInspirationalPhraseRepository to Dagger from providers of the OAuth API, the phrase
 * API, the NewAccountDataMapper and Gson. create() keeps the providers without resolving them.
 * get() pulls one value from each provider on every call, and newInstance() passes them in
 * constructor order to build a new repository each time.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppInspirationalPhraseApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppInspirationalPhraseRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppInspirationalPhraseApi> apiProvider;

  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public AppInspirationalPhraseRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppInspirationalPhraseApi> apiProvider,
      Provider<NewAccountDataMapper> mapperProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppInspirationalPhraseRepository get() {
    // The order OAuth API, phrase API, mapper, Gson must follow the repository constructor; the
    // four types differ, so a mismatch fails at compile time.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static AppInspirationalPhraseRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppInspirationalPhraseApi> apiProvider,
      Provider<NewAccountDataMapper> mapperProvider, Provider<Gson> gsonProvider) {
    return new AppInspirationalPhraseRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  public static AppInspirationalPhraseRepository newInstance(OauthApi oauthApi, AppInspirationalPhraseApi api,
      NewAccountDataMapper mapper, Gson gson) {
    return new AppInspirationalPhraseRepository(oauthApi, api, mapper, gson);
  }
}
