/*
 * Dagger factory that creates AppRfidCardRepository from providers of the OAuth API, Gson, the
 * card API and the request mapper. get draws one value from each provider in constructor order and
 * passes them to newInstance, which calls the constructor. create only stores the four providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.RequestRfidCardDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppRfidCardApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppRfidCardRepository_Factory implements Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppRfidCardApi> apiProvider;

  private final Provider<RequestRfidCardDataMapper> mapperProvider;

  public AppRfidCardRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppRfidCardApi> apiProvider,
      Provider<RequestRfidCardDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppRfidCardRepository get() {
    // A new repository is built on every call; this factory caches nothing, so sharing depends
    // only on the providers' bindings.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static AppRfidCardRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppRfidCardApi> apiProvider,
      Provider<RequestRfidCardDataMapper> mapperProvider) {
    return new AppRfidCardRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Can also be called directly with ready instances to build a repository without going through
   * providers.
   */
  public static AppRfidCardRepository newInstance(OauthApi tokenApi, Gson gson,
      AppRfidCardApi api, RequestRfidCardDataMapper mapper) {
    return new AppRfidCardRepository(tokenApi, gson, api, mapper);
  }
}
