/*
 * Supplies OauthRepository instances to Dagger from an OauthApi provider and a Gson provider.
 * create wraps the providers, while newInstance builds a repository directly from values already
 * obtained.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OauthRepository_Factory implements Factory<OauthRepository> {
  private final Provider<OauthApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public OauthRepository_Factory(Provider<OauthApi> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OauthRepository get() {
    // Both providers are read on every call, so each get() returns a new repository whose
    // dependencies are shared only as far as the providers allow.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static OauthRepository_Factory create(Provider<OauthApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new OauthRepository_Factory(apiProvider, gsonProvider);
  }

  public static OauthRepository newInstance(OauthApi api, Gson gson) {
    return new OauthRepository(api, gson);
  }
}
