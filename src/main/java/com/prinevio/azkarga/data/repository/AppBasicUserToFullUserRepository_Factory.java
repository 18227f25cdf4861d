/*
 * Dagger factory that builds AppBasicUserToFullUserRepository from four Providers kept in fields.
 * get reads each provider at call time and passes the values, in constructor order, to
 * newInstance, so each call yields a new repository. create wraps a set of providers in a factory.
 * newInstance skips providers for callers that already hold the dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppBasicUserToFullUserApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of {@link AppBasicUserToFullUserRepository} instances.
 */
public final class AppBasicUserToFullUserRepository_Factory implements Factory {

    /**
     * The providers are stored unresolved, so no dependency is fetched until get runs.
     */
    private final Provider<OauthApi> oauthApiProvider;
    private final Provider<AppBasicUserToFullUserApi> apiProvider;
    private final Provider<NewAccountDataMapper> mapperProvider;
    private final Provider<Gson> gsonProvider;

    public AppBasicUserToFullUserRepository_Factory(Provider<OauthApi> oauthApi, Provider<AppBasicUserToFullUserApi> api, Provider<NewAccountDataMapper> newAccountDataMapper, Provider<Gson> gson) {
        this.oauthApiProvider = oauthApi;
        this.apiProvider = api;
        this.mapperProvider = newAccountDataMapper;
        this.gsonProvider = gson;
    }

    public static AppBasicUserToFullUserRepository_Factory create(Provider<OauthApi> oauthApi, Provider<AppBasicUserToFullUserApi> api, Provider<NewAccountDataMapper> newAccountDataMapper, Provider<Gson> gson) {
        return new AppBasicUserToFullUserRepository_Factory(oauthApi, api, newAccountDataMapper, gson);
    }

    public static AppBasicUserToFullUserRepository newInstance(OauthApi oauthApi, AppBasicUserToFullUserApi api, NewAccountDataMapper newAccountDataMapper, Gson gson) {
        return new AppBasicUserToFullUserRepository(oauthApi, api, newAccountDataMapper, gson);
    }

    @Override
    public AppBasicUserToFullUserRepository get() {
        // This calls get on all four providers on every call. Whether repeated repositories share
        // dependencies therefore depends on what each Provider returns.
        return newInstance(this.oauthApiProvider.get(), this.apiProvider.get(), this.mapperProvider.get(), this.gsonProvider.get());
    }

}
