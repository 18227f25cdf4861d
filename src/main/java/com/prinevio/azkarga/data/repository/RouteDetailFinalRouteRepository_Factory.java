/*
 * Dagger factory for RouteDetailFinalRouteRepository. It takes only an OauthApi provider and a
 * Gson provider, with no separate API client. The constructor and create() store the two
 * providers. get() resolves both on every call and passes them to newInstance().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteDetailFinalRouteRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;
  private final Provider<Gson> gsonProvider;

  public RouteDetailFinalRouteRepository_Factory(Provider<OauthApi> oauthApiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RouteDetailFinalRouteRepository get() {
    // The OauthApi is resolved before Gson. If the first provider throws, the second is never
    // called.
    return newInstance(oauthApiProvider.get(), gsonProvider.get());
  }

  public static RouteDetailFinalRouteRepository_Factory create(Provider<OauthApi> oauthApiProvider, Provider<Gson> gsonProvider) {
    return new RouteDetailFinalRouteRepository_Factory(oauthApiProvider, gsonProvider);
  }

  /**
   * Argument order must match the RouteDetailFinalRouteRepository constructor: OauthApi first,
   * then Gson.
   */
  public static RouteDetailFinalRouteRepository newInstance(OauthApi oauthApi, Gson gson) {
    return new RouteDetailFinalRouteRepository(oauthApi, gson);
  }
}
