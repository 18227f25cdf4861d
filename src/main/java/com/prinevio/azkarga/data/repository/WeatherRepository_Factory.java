/*
 * Dagger factory that builds WeatherRepository instances from an OAuth API, a weather API and
 * Gson. get reads each provider once per call and passes the values to newInstance, which calls
 * the three-argument constructor in that order; create wraps the providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.WeatherApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<WeatherApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public WeatherRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<WeatherApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WeatherRepository get() {
    // A new repository on each call, built from freshly requested provider values.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static WeatherRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<WeatherApi> apiProvider, Provider<Gson> gsonProvider) {
    return new WeatherRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static WeatherRepository newInstance(OauthApi oauthApi, WeatherApi api, Gson gson) {
    return new WeatherRepository(oauthApi, api, gson);
  }
}
