/*
 * Builds AppRechargeRepository instances for Dagger dependency injection from three providers: the
 * OAuth API, the recharge API and Gson. create wraps the providers in a factory. get pulls one
 * value from each provider and hands them to newInstance, which calls the repository constructor
 * directly.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AppRechargeApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppRechargeRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppRechargeApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AppRechargeRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppRechargeApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppRechargeRepository get() {
    // Every call asks each provider again and builds a new repository, so whether the API clients
    // and Gson are shared depends on how those providers are bound.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static AppRechargeRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppRechargeApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AppRechargeRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static AppRechargeRepository newInstance(OauthApi oauthApi, AppRechargeApi api,
      Gson gson) {
    return new AppRechargeRepository(oauthApi, api, gson);
  }
}
