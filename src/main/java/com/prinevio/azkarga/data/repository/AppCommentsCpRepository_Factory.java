/*
 * Dagger factory that builds AppCommentsCpRepository from providers of the token API, Gson, the
 * comments API and the socket type mapper. get() reads each provider once per call and hands the
 * values to newInstance, which always constructs a new repository. Whether the dependencies
 * themselves are shared depends on the providers given to create or the constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppCommentsCpRepository_Factory implements Factory<AppCommentsCpRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppCommentsCpApi> apiProvider;

  private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

  public AppCommentsCpRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppCommentsCpApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppCommentsCpRepository get() {
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static AppCommentsCpRepository_Factory create(
      Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider,
      Provider<AppCommentsCpApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    return new AppCommentsCpRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  /**
   * Builds a repository straight from ready values, with the arguments in the repository
   * constructor's order: token API, Gson, API, mapper.
   */
  public static AppCommentsCpRepository newInstance(OauthApi tokenApi, Gson gson,
      AppCommentsCpApi api, ChargingSocketTypeDataMapper mapper) {
    return new AppCommentsCpRepository(tokenApi, gson, api, mapper);
  }
}
