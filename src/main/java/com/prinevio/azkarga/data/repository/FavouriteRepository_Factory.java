/*
 * Supplies FavouriteRepository instances through javax.inject Providers. Each get() pulls a value
 * from all four stored providers and passes them to newInstance, so whether instances share
 * dependencies depends on those providers. create only wraps the constructor, and newInstance
 * builds a repository directly from dependencies already at hand.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.FavouriteDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.FavoriteApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class FavouriteRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FavoriteApi> apiProvider;

    private final Provider<FavouriteDataMapper> mapperProvider;

    public FavouriteRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<FavoriteApi> apiProvider, Provider<FavouriteDataMapper> mapperProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static FavouriteRepository_Factory create(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<FavoriteApi> apiProvider, Provider<FavouriteDataMapper> mapperProvider) {
        return new FavouriteRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
    }

    public static FavouriteRepository newInstance(TokenApi tokenApi, Gson gson, FavoriteApi api, FavouriteDataMapper mapper) {
        return new FavouriteRepository(tokenApi, gson, api, mapper);
    }

    @Override
    public FavouriteRepository get() {
        // The argument order must follow the repository constructor: token API, Gson, favourites
        // API, then mapper.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
    }
}
