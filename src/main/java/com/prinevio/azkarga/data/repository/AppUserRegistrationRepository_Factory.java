/*
 * Dagger factory for AppUserRegistrationRepository over providers of the OAuth API, the
 * registration API, NewAccountDataMapper and Gson. create only stores the providers. get takes one
 * value from each and passes them to newInstance, which calls the constructor, so each get yields
 * a new repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserRegistrationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppUserRegistrationRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<AppUserRegistrationApi> apiProvider;

  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public AppUserRegistrationRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<AppUserRegistrationApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppUserRegistrationRepository get() {
    // The four values are passed in the constructor's order: OAuth API, registration API, mapper,
    // then Gson.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static AppUserRegistrationRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<AppUserRegistrationApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new AppUserRegistrationRepository_Factory(oauthApiProvider, apiProvider, mapperProvider
        , gsonProvider);
  }

  /**
   * Can also be called directly to build a repository from ready instances, without any providers.
   */
  public static AppUserRegistrationRepository newInstance(OauthApi oauthApi,
      AppUserRegistrationApi api, NewAccountDataMapper newAccountDataMapper, Gson gson) {
    return new AppUserRegistrationRepository(oauthApi, api, newAccountDataMapper, gson);
  }
}
