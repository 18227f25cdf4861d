/*
 * Builds DeltaWebServiceRepository objects from providers of the OauthApi, the DeltaWebServiceApi
 * and Gson. Every get() call asks each provider for a value and constructs a new repository
 * through newInstance; create is the static way to obtain the factory.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.DeltaWebServiceApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeltaWebServiceRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<DeltaWebServiceApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DeltaWebServiceRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<DeltaWebServiceApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeltaWebServiceRepository get() {
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static DeltaWebServiceRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<DeltaWebServiceApi> apiProvider, Provider<Gson> gsonProvider) {
    return new DeltaWebServiceRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  /**
   * The parameter order (oauthApi, api, gson) matches the repository constructor, which differs
   * from AppUserRepository's (tokenApi, gson, api).
   */
  public static DeltaWebServiceRepository newInstance(OauthApi oauthApi, DeltaWebServiceApi api,
      Gson gson) {
    return new DeltaWebServiceRepository(oauthApi, api, gson);
  }
}
