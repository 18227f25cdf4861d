/*
 * Produces CommunityRepository objects from providers of the OauthApi, the CommunityApi and Gson.
 * get() fetches a value from each provider whenever it is called and passes them to newInstance,
 * so repeated calls give separate repositories. create is the static way to build the factory.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.CommunityApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommunityRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<CommunityApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public CommunityRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<CommunityApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommunityRepository get() {
    // Provider values are read in the (oauthApi, api, gson) order that the CommunityRepository
    // constructor takes.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static CommunityRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<CommunityApi> apiProvider, Provider<Gson> gsonProvider) {
    return new CommunityRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static CommunityRepository newInstance(OauthApi oauthApi, CommunityApi api, Gson gson) {
    return new CommunityRepository(oauthApi, api, gson);
  }
}
