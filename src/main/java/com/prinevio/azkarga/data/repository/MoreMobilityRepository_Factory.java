/*
 * Supplies MoreMobilityRepository instances to Dagger by taking an OauthApi, a MoreMobilityApi and
 * a Gson from their providers and passing all three to the repository constructor. create wraps
 * the providers in a factory, while newInstance builds a repository straight from values already
 * in hand.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.MoreMobilityApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MoreMobilityRepository_Factory implements Factory<MoreMobilityRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<MoreMobilityApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public MoreMobilityRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<MoreMobilityApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MoreMobilityRepository get() {
    // Each call asks every provider again and returns a new repository, so whether the APIs and
    // the Gson are shared depends only on how the providers are scoped.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static MoreMobilityRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<MoreMobilityApi> apiProvider, Provider<Gson> gsonProvider) {
    return new MoreMobilityRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static MoreMobilityRepository newInstance(OauthApi oauthApi, MoreMobilityApi api,
      Gson gson) {
    return new MoreMobilityRepository(oauthApi, api, gson);
  }
}
