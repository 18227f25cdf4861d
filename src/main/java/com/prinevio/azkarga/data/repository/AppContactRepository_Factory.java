/*
 * Supplies AppContactRepository instances to Dagger from providers of the OAuth API, the contact
 * API and Gson. create() keeps the providers, get() asks each one for a value at call time, and
 * newInstance() hands those values to the repository constructor, producing a new repository on
 * every get().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AppContactApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppContactRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppContactApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AppContactRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppContactApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppContactRepository get() {
    // Here the order is OAuth API, contact API, Gson, which matches this repository's constructor
    // and differs from the Gson-second order used for the connector repository.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static AppContactRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppContactApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AppContactRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static AppContactRepository newInstance(OauthApi oauthApi, AppContactApi api, Gson gson) {
    return new AppContactRepository(oauthApi, api, gson);
  }
}
