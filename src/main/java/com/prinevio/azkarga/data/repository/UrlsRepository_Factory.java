/*
 * Dagger factory for UrlsRepository that holds providers for TotemApi, the OAuth API and Gson. get
 * pulls one value from each and passes them to newInstance in the constructor's order of API
 * first, OAuth API second and Gson last; create wraps the providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.TotemApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlsRepository_Factory implements Factory<UrlsRepository> {
  private final Provider<TotemApi> apiProvider;

  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  public UrlsRepository_Factory(Provider<TotemApi> apiProvider,
      Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UrlsRepository get() {
    // Each call builds a new repository from freshly requested provider values.
    return newInstance(apiProvider.get(), tokenApiProvider.get(), gsonProvider.get());
  }

  public static UrlsRepository_Factory create(Provider<TotemApi> apiProvider,
      Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider) {
    return new UrlsRepository_Factory(apiProvider, tokenApiProvider, gsonProvider);
  }

  /**
   * The TotemApi comes before the OAuth API here, matching the UrlsRepository constructor rather
   * than the superclass order.
   */
  public static UrlsRepository newInstance(TotemApi api, OauthApi oauthApi, Gson gson) {
    return new UrlsRepository(api, oauthApi, gson);
  }
}
