/*
 * Dagger factory for SuggestionsRepository holding providers for the OAuth API, the suggestions
 * API, the account mapper and Gson. get draws one value from each provider and hands them to
 * newInstance in the constructor's order, OAuth API first and Gson last; create is the static
 * entry point that wraps the four providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.SuggestionsApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<SuggestionsApi> apiProvider;

  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public SuggestionsRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<SuggestionsApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Providers are read on every call, so each call yields a new repository instance.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static SuggestionsRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<SuggestionsApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new SuggestionsRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  /**
   * Here Gson comes last, unlike the SpotDetailRepository constructor, so arguments must follow
   * this constructor's own signature.
   */
  public static SuggestionsRepository newInstance(OauthApi oauthApi, SuggestionsApi api,
      NewAccountDataMapper mapper, Gson gson) {
    return new SuggestionsRepository(oauthApi, api, mapper, gson);
  }
}
