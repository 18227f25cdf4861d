/*
 * Builds DmpRepository objects from two providers, one for DmpApi and one for Gson; no OauthApi is
 * involved. get() asks both providers for a value on each call and constructs a new repository via
 * newInstance, and create wraps the providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.DmpApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DmpRepository_Factory implements Factory {
  private final Provider<DmpApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DmpRepository_Factory(Provider<DmpApi> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DmpRepository get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static DmpRepository_Factory create(Provider<DmpApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new DmpRepository_Factory(apiProvider, gsonProvider);
  }

  public static DmpRepository newInstance(DmpApi api, Gson gson) {
    return new DmpRepository(api, gson);
  }
}
