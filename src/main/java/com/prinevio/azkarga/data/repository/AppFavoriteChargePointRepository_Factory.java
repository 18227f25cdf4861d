/*
 * Creates AppFavoriteChargePointRepository instances for Dagger from four providers: the OAuth
 * API, Gson, the favourite API and the socket type mapper. create() only stores the providers and
 * resolves nothing. get() pulls one value from each provider on every call and forwards them to
 * newInstance(), which invokes the four-argument constructor and returns a new repository each
 * time.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppFavoriteChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppFavoriteChargePointRepository_Factory implements
    Factory {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppFavoriteChargePointApi> apiProvider;

  private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

  public AppFavoriteChargePointRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppFavoriteChargePointApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppFavoriteChargePointRepository get() {
    // Values are passed in the constructor's order: token API, Gson, favourite API, mapper.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(),
        mapperProvider.get());
  }

  public static AppFavoriteChargePointRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppFavoriteChargePointApi> apiProvider,
      Provider<ChargingSocketTypeDataMapper> mapperProvider) {
    // create() mirrors the public constructor, so both argument lists, along with newInstance(),
    // have to stay aligned with the repository constructor whenever a dependency is added or
    // reordered.
    return new AppFavoriteChargePointRepository_Factory(tokenApiProvider, gsonProvider, apiProvider,
        mapperProvider);
  }

  public static AppFavoriteChargePointRepository newInstance(OauthApi tokenApi, Gson gson,
      AppFavoriteChargePointApi api, ChargingSocketTypeDataMapper mapper) {
    return new AppFavoriteChargePointRepository(tokenApi, gson, api, mapper);
  }
}
