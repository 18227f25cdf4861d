/*
 * Supplies CorporateProfilesRepository instances through javax.inject Providers for the token API,
 * Gson, corporate-profiles API and mapper. get() resolves each provider once per call and hands
 * the values to newInstance(), which invokes the repository constructor with them in the same
 * order. create() is a static shortcut for building the factory from the four providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.CorporateProfilesAPI;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import unnamed.CorporateProfileMapper;
import javax.inject.Provider;

public final class CorporateProfilesRepository_Factory implements Provider {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CorporateProfilesAPI> apiProvider;

  private final Provider<CorporateProfileMapper> mapperProvider;

  public CorporateProfilesRepository_Factory(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<CorporateProfilesAPI> apiProvider,
      Provider<CorporateProfileMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static CorporateProfilesRepository_Factory create(
      Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<CorporateProfilesAPI> apiProvider,
      Provider<CorporateProfileMapper> mapperProvider) {
    return new CorporateProfilesRepository_Factory(
        tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static CorporateProfilesRepository newInstance(
      TokenApi tokenManager, Gson gson, CorporateProfilesAPI api, CorporateProfileMapper mapper) {
    // Calls the constructor directly, which works even though that constructor carries no @Inject.
    return new CorporateProfilesRepository(tokenManager, gson, api, mapper);
  }

  @Override
  public CorporateProfilesRepository get() {
    // No instance is kept, so two get() calls yield two repositories.
    return newInstance(
        tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
