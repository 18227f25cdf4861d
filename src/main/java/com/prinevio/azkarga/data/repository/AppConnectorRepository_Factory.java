/*
 * Builds AppConnectorRepository instances for Dagger from providers of the token API, Gson and the
 * connector API. create() only stores the three providers, get() resolves each of them on every
 * call, and newInstance() passes the resolved values to the repository constructor, so each get()
 * returns a new repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AppConnectorApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppConnectorRepository_Factory implements Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConnectorApi> apiProvider;

  public AppConnectorRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppConnectorApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppConnectorRepository get() {
    // Arguments go in the constructor's order (token API, Gson, connector API); whether
    // repositories share these dependencies depends on how the providers are scoped, not on this
    // factory.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }

  public static AppConnectorRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppConnectorApi> apiProvider) {
    return new AppConnectorRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static AppConnectorRepository newInstance(OauthApi tokenApi, Gson gson,
      AppConnectorApi api) {
    return new AppConnectorRepository(tokenApi, gson, api);
  }
}
