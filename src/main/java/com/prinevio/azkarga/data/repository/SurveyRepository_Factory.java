/*
 * Dagger factory that supplies SurveyRepository instances built from an OAuth API, a survey API
 * and Gson. get reads each provider once per call and passes the values through newInstance, which
 * calls the three-argument constructor in that order; create wraps the three providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.SurveyApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<SurveyApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public SurveyRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<SurveyApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SurveyRepository get() {
    // A fresh repository on each call; any shared state comes only from the provided dependencies.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<SurveyApi> apiProvider, Provider<Gson> gsonProvider) {
    return new SurveyRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static SurveyRepository newInstance(OauthApi oauthApi, SurveyApi api, Gson gson) {
    return new SurveyRepository(oauthApi, api, gson);
  }
}
