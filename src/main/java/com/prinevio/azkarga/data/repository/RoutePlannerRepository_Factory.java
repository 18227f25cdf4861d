/*
 * Dagger factory for RoutePlannerRepository. It takes three providers: an OauthApi, a Gson and a
 * RoutePlannerApi. The constructor and create() only store them. get() resolves all three on each
 * call and delegates to newInstance(), which calls the repository constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.RoutePlannerApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoutePlannerRepository_Factory implements Factory {
    private final Provider<OauthApi> oauthApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<RoutePlannerApi>  apiProvider;

    public RoutePlannerRepository_Factory(Provider<OauthApi> oauthApiProvider,
                                       Provider<Gson> gsonProvider,
                                       Provider<RoutePlannerApi> apiProvider) {
        this.oauthApiProvider = oauthApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public RoutePlannerRepository get() {
        // A new RoutePlannerRepository is built on each call, with providers resolved in the order
        // OauthApi, Gson, RoutePlannerApi.
        return newInstance(oauthApiProvider.get(), gsonProvider.get(), apiProvider.get());
    }

    /**
     * The Gson provider parameter is named oauthGsonProvider here but is stored as gsonProvider.
     * Its position, not its name, decides which slot it fills.
     */
    public static RoutePlannerRepository_Factory create(Provider<OauthApi> oauthApiProvider,
                                                     Provider<Gson> oauthGsonProvider,
                                                     Provider<RoutePlannerApi> apiProvider) {
        return new RoutePlannerRepository_Factory(oauthApiProvider, oauthGsonProvider,apiProvider);
    }

    public static RoutePlannerRepository newInstance(OauthApi oauthApi, Gson gson, RoutePlannerApi routePlannerApi) {
        // The RoutePlannerApi is passed third, after OauthApi and Gson, to match the
        // RoutePlannerRepository constructor.
        return new RoutePlannerRepository(oauthApi, gson,routePlannerApi);
    }
}
