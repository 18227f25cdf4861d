/*
 * Supplies FavouriteEvaRepository instances through javax.inject Providers. The four providers are
 * kept, and each get() pulls a value from every one of them before passing them to newInstance.
 * Whether two repositories share dependencies therefore depends on the providers given. create
 * does the same as the constructor, and newInstance builds a repository from dependencies already
 * at hand.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.FavoriteEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class FavouriteEvaRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FavoriteEvaApi> apiProvider;

    private final Provider<ChargingSocketTypeDataMapper> mapperProvider;

    public FavouriteEvaRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<FavoriteEvaApi> apiProvider, Provider<ChargingSocketTypeDataMapper> mapperProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Static entry point; it only wraps the constructor, so both paths yield an equal factory.
     */
    public static FavouriteEvaRepository_Factory create(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<FavoriteEvaApi> apiProvider, Provider<ChargingSocketTypeDataMapper> mapperProvider) {
        return new FavouriteEvaRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
    }

    public static FavouriteEvaRepository newInstance(TokenApi tokenApi, Gson gson, FavoriteEvaApi api, ChargingSocketTypeDataMapper mapper) {
        return new FavouriteEvaRepository(tokenApi, gson, api, mapper);
    }

    @Override
    public FavouriteEvaRepository get() {
        // The provider order must match the repository constructor: token API, Gson, favourites
        // API, then mapper.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
    }
}
