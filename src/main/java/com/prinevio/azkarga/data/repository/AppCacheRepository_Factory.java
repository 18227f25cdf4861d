/*
 * Dagger factory that produces AppCacheRepository. It stores providers for the OAuth API, the
 * cache API, the account mapper and Gson. get resolves all four at call time and hands them to
 * newInstance. create is a static shortcut to the constructor, and newInstance builds a repository
 * directly from ready values.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppCacheApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of {@link AppCacheRepository} instances.
 */
public final class AppCacheRepository_Factory implements Factory {

    /**
     * Held as providers, so nothing is resolved until get is called.
     */
    private final Provider<OauthApi> oauthApiProvider;
    private final Provider<AppCacheApi> apiProvider;
    private final Provider<NewAccountDataMapper> mapperProvider;
    private final Provider<Gson> gsonProvider;

    public AppCacheRepository_Factory(Provider<OauthApi> oauthApi, Provider<AppCacheApi> api, Provider<NewAccountDataMapper> newAccountDataMapper, Provider<Gson> gson) {
        this.oauthApiProvider = oauthApi;
        this.apiProvider = api;
        this.mapperProvider = newAccountDataMapper;
        this.gsonProvider = gson;
    }

    public static AppCacheRepository_Factory create(Provider<OauthApi> oauthApi, Provider<AppCacheApi> api, Provider<NewAccountDataMapper> newAccountDataMapper, Provider<Gson> gson) {
        return new AppCacheRepository_Factory(oauthApi, api, newAccountDataMapper, gson);
    }

    public static AppCacheRepository newInstance(OauthApi oauthApi, AppCacheApi api, NewAccountDataMapper newAccountDataMapper, Gson gson) {
        return new AppCacheRepository(oauthApi, api, newAccountDataMapper, gson);
    }

    @Override
    public AppCacheRepository get() {
        // Builds a fresh repository on every call. Any reuse of dependencies comes only from what
        // the providers return.
        return newInstance(this.oauthApiProvider.get(), this.apiProvider.get(), this.mapperProvider.get(), this.gsonProvider.get());
    }

}
