/*
 * Dagger factory for RfidRepository. It takes three providers: the OauthApi and Gson that
 * RfidRepository passes to its Repository base class, and the RfidSolicitudeApi that it calls. The
 * constructor and create() only store the providers. get() resolves all three and delegates to
 * newInstance(), which calls the RfidRepository constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RfidRepository_Factory implements Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RfidSolicitudeApi>  apiProvider;

  public RfidRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<RfidSolicitudeApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RfidRepository get() {
    // Providers are called in the order token API, Gson, then RfidSolicitudeApi. A new
    // RfidRepository is built on every call.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }

  public static RfidRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider,
      Provider<RfidSolicitudeApi> apiProvider) {
    return new RfidRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  /**
   * Code that already holds the three objects can build the repository directly, without going
   * through providers.
   */
  public static RfidRepository newInstance(OauthApi tokenApi, Gson gson, RfidSolicitudeApi api) {
    return new RfidRepository(tokenApi, gson, api);
  }
}
