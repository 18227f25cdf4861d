/*
 * Supplies NearbyByPOIsRepository instances to Dagger from three providers: an OauthApi, a
 * NearbyByPOIsApi and a Gson, given to the constructor in that order. create builds the factory
 * around the providers, and newInstance skips the providers when the values are already available.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.NearbyByPOIsApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NearbyByPOIsRepository_Factory implements Factory<NearbyByPOIsRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<NearbyByPOIsApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public NearbyByPOIsRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<NearbyByPOIsApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NearbyByPOIsRepository get() {
    // The providers are read on every call, so each get() yields a new repository, and sharing of
    // its dependencies is set by the providers' own scope.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static NearbyByPOIsRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<NearbyByPOIsApi> apiProvider, Provider<Gson> gsonProvider) {
    return new NearbyByPOIsRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static NearbyByPOIsRepository newInstance(OauthApi oauthApi, NearbyByPOIsApi api,
      Gson gson) {
    return new NearbyByPOIsRepository(oauthApi, api, gson);
  }
}
