/*
 * Supplies IssueRepository instances through the javax.inject Provider contract. It holds one
 * provider per constructor argument, and each get() resolves all three and builds a fresh
 * repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.IssueApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class IssueRepository_Factory implements Provider<IssueRepository> {
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<IssueApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public IssueRepository_Factory(Provider<TokenApi> oauthApiProvider, Provider<IssueApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IssueRepository get() {
    // Nothing is cached, so every get() asks each provider again and returns a new
    // IssueRepository.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static IssueRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<IssueApi> apiProvider, Provider<Gson> gsonProvider) {
    return new IssueRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  /**
   * The argument order matches the IssueRepository constructor: token API, issue API, then Gson.
   */
  public static IssueRepository newInstance(TokenApi oauthApi, IssueApi api, Gson gson) {
    return new IssueRepository(oauthApi, api, gson);
  }
}
