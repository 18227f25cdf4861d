/*
 * Dagger factory for PlansListRepository. get() reads its three providers on each call and builds
 * a new instance through newInstance. Unlike the two factories above, the Gson argument comes
 * last, after the PlansListApi.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.PlansListApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlansListRepository_Factory implements Factory<PlansListRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<PlansListApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public PlansListRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<PlansListApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PlansListRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<PlansListApi> apiProvider, Provider<Gson> gsonProvider) {
    return new PlansListRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static PlansListRepository newInstance(OauthApi oauthApi, PlansListApi api, Gson gson) {
    // Passes oauthApi, api, gson in that order; the providers are stored in the same order, so
    // swapping them here would fail to compile rather than silently misroute.
    return new PlansListRepository(oauthApi, api, gson);
  }

  @Override
  public PlansListRepository get() {
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }
}
