/*
 * Builds AppNewsRepository instances for Dagger from providers of the OAuth API, the news API and
 * Gson. get() resolves all three on each call and passes them to newInstance(), which calls the
 * constructor, so every get() returns a new repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AppNewsApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppNewsRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppNewsApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AppNewsRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppNewsApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppNewsRepository get() {
    // The order OAuth API, news API, Gson matches the AppNewsRepository constructor.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static AppNewsRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppNewsApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AppNewsRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static AppNewsRepository newInstance(OauthApi oauthApi, AppNewsApi newsApi, Gson gson) {
    return new AppNewsRepository(oauthApi, newsApi, gson);
  }
}
