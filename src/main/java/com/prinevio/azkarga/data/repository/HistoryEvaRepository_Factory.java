/*
 * Supplies HistoryEvaRepository instances through javax.inject Providers. Each get() pulls a value
 * from all three stored providers and hands them to newInstance. No mapper provider is held,
 * because the repository creates its own HistoryDataMapper.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class HistoryEvaRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ChargingEvaApi> apiProvider;

    public HistoryEvaRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<ChargingEvaApi> apiProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
    }

    public static HistoryEvaRepository_Factory create(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<ChargingEvaApi> apiProvider) {
        return new HistoryEvaRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
    }

    public static HistoryEvaRepository newInstance(TokenApi tokenApi, Gson gson, ChargingEvaApi api) {
        return new HistoryEvaRepository(tokenApi, gson, api);
    }

    @Override
    public HistoryEvaRepository get() {
        // Argument order follows the repository constructor: token API, Gson, then the charging
        // API.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
    }
}
