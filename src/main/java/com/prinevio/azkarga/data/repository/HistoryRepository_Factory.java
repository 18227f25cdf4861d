/*
 * Supplies HistoryRepository instances through javax.inject Providers. Each get() pulls a value
 * from all three stored providers and hands them to newInstance. The repository builds its own
 * HistoryDataMapper, so no mapper provider is needed.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.HistoryApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<HistoryApi> apiProvider;

    public HistoryRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<HistoryApi> apiProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
    }

    public static HistoryRepository_Factory create(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<HistoryApi> apiProvider) {
        return new HistoryRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
    }

    public static HistoryRepository newInstance(TokenApi tokenApi, Gson gson, HistoryApi api) {
        return new HistoryRepository(tokenApi, gson, api);
    }

    @Override
    public HistoryRepository get() {
        // Argument order follows the repository constructor: token API, Gson, then the history
        // API.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
    }
}
