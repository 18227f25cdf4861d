/*
 * Provides NewAccountRepository instances under javax.inject's Provider interface. The factory
 * keeps providers for the token API, the account API, the mapper and Gson. Each get() draws one
 * value from each provider and constructs a new repository through newInstance, so no instance is
 * shared between calls.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.NewAccountApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class NewAccountRepository_Factory implements Provider<NewAccountRepository> {
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<NewAccountApi> apiProvider;

  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public NewAccountRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<NewAccountApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewAccountRepository get() {
    // The order here must track the constructor: token API, account API, mapper, then Gson.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  /**
   * A static entry point that only stores the four providers; no provider is read until get().
   */
  public static NewAccountRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<NewAccountApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new NewAccountRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  public static NewAccountRepository newInstance(TokenApi oauthApi, NewAccountApi api,
      NewAccountDataMapper mapper, Gson gson) {
    return new NewAccountRepository(oauthApi, api, mapper, gson);
  }
}
