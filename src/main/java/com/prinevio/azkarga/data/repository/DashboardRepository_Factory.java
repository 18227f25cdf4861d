/*
 * Creates DashboardRepository objects. create() wraps three providers in a factory, get() asks
 * each provider for a value per call, and newInstance calls the constructor, giving a distinct
 * repository every time.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.DashboardApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DashboardRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<DashboardApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DashboardRepository get() {
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<DashboardApi> apiProvider, Provider<Gson> gsonProvider) {
    return new DashboardRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  /**
   * Takes (oauthApi, api, gson) in that order. It can also be called directly to build a
   * repository without going through any provider.
   */
  public static DashboardRepository newInstance(OauthApi oauthApi, DashboardApi api, Gson gson) {
    return new DashboardRepository(oauthApi, api, gson);
  }
}
