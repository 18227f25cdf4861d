/*
 * Supplies AccountRepository instances through javax.inject.Provider. The four providers are
 * captured at construction, and each get() takes a fresh value from every one of them to build a
 * new repository. create() wraps the providers, and newInstance() builds a repository directly
 * from ready dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AccountApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Provider {
  /**
   * This provider feeds the TokenApi parameter, which the repository passes up to its base class.
   */
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<AccountApi> apiProvider;

  private final Provider<NewAccountDataMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  public AccountRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<AccountApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountRepository get() {
    // No caching happens here, so every get() builds a new AccountRepository, with arguments in
    // the constructor's order: token API, account API, mapper, Gson.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static AccountRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<AccountApi> apiProvider, Provider<NewAccountDataMapper> mapperProvider,
      Provider<Gson> gsonProvider) {
    return new AccountRepository_Factory(oauthApiProvider, apiProvider, mapperProvider, gsonProvider);
  }

  public static AccountRepository newInstance(TokenApi oauthApi, AccountApi api,
      NewAccountDataMapper mapper, Gson gson) {
    // This is shared by get() and usable on its own when the dependencies already exist.
    return new AccountRepository(oauthApi, api, mapper, gson);
  }
}
