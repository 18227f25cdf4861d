/*
 * Supplies InvoiceRepository instances through javax.inject Providers. Each get() pulls a value
 * from all four stored providers and passes them to newInstance, so whether instances share
 * dependencies depends on those providers. create only wraps the constructor, and newInstance
 * builds a repository directly from dependencies already at hand.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.InvoiceDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.InvoiceApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Provider {
    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<InvoiceApi> apiProvider;

    private final Provider<InvoiceDataMapper> mapperProvider;

    public InvoiceRepository_Factory(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<InvoiceApi> apiProvider, Provider<InvoiceDataMapper> mapperProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static InvoiceRepository_Factory create(Provider<TokenApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<InvoiceApi> apiProvider, Provider<InvoiceDataMapper> mapperProvider) {
        return new InvoiceRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
    }

    public static InvoiceRepository newInstance(TokenApi tokenApi, Gson gson, InvoiceApi api, InvoiceDataMapper mapper) {
        return new InvoiceRepository(tokenApi, gson, api, mapper);
    }

    @Override
    public InvoiceRepository get() {
        // The argument order must follow the repository constructor: token API, Gson, invoice API,
        // then mapper.
        return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
    }
}
