/*
 * Builds AppUserRepository objects for dependency injection from three providers. get() asks each
 * provider for a value on every call and passes the three values to newInstance, so every call
 * yields a new repository. create only wraps the providers in a factory, and newInstance builds
 * directly from ready values.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppUserRepository_Factory implements Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppUserApi> apiProvider;

  public AppUserRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppUserApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppUserRepository get() {
    // Values are pulled in constructor order (tokenApi, gson, api).
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }

  public static AppUserRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppUserApi> apiProvider) {
    return new AppUserRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static AppUserRepository newInstance(OauthApi tokenApi, Gson gson, AppUserApi api) {
    return new AppUserRepository(tokenApi, gson, api);
  }
}
