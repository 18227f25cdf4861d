/*
 * Fetches, asynchronously from the API, the list of countries and the states of one country. Each
 * request pairs ApiServiceCallbackNotNullable with two functions: a mapper that turns the response
 * body into public model objects, and a handler that converts the internal error type to
 * PrivorioError and forwards the result to the caller. The methods return right after enqueueing,
 * and the caller's callback receives the outcome later.
 */
package com.privorio.sdk.service;

import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.CountriesResponse;
import com.privorio.sdk.internal.api.response.StatesResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.internal.common.mapper.CountryMapper;
import com.privorio.sdk.internal.common.mapper.CountryStateMapper;
import com.privorio.sdk.model.PrivorioCountry;
import com.privorio.sdk.model.PrivorioCountryState;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * An implementation of the {@link PrivorioCountriesService} interface. It obtains the list of available countries and the states of a country from the API.
 *
 * @see [PrivorioCountriesService]
 */
public final class CountriesServiceImpl implements PrivorioCountriesService {

    /**
     * The API client is fetched from PrivorioSdkManager on every request instead of being cached.
     */
    private final PrivorioApi getApi() {
        return PrivorioSdkManager.INSTANCE.getApi();
    }

    @Override
    public void getAvailableCountries(final Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioCountry>>, Unit> onCountriesObtained) {
        // A null callback is rejected before any request is made.
        Intrinsics.checkNotNullParameter(onCountriesObtained, "onCountriesObtained");
        // The wrapper maps a successful non-null body to the public model list and converts
        // internal errors to PrivorioError before calling the caller back.
        ApiServiceCallbackNotNullable<CountriesResponse, List<PrivorioCountry>> callback = new ApiServiceCallbackNotNullable<>(new Function1<PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioCountry>>, Unit>() {
            @Override
            public Unit invoke(PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioCountry>> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // Converts the result based on SdkInternalError into one based on PrivorioError
                // before handing it to the caller.
                onCountriesObtained.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(result));
                return Unit.INSTANCE;
            }
        }, new Function1<CountriesResponse, List<PrivorioCountry>>() {
            @Override
            public List<PrivorioCountry> invoke(CountriesResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Only getCountries() of the response is passed to CountryMapper.
                return CountryMapper.INSTANCE.toPrivorioCountries(response.getCountries());
            }
        });
        // Enqueueing starts the request; nothing is returned to the caller directly.
        getApi().getCountries().enqueue(callback);
    }

    @Override
    public void getAvailableStatesByCountry(String countryCode, final Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioCountryState>>, Unit> onStatesObtained) {
        // Both arguments are rejected when null; countryCode is passed to getCountryStates
        // unchanged, with no check of its format or emptiness.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(onStatesObtained, "onStatesObtained");
        // Same structure as getAvailableCountries, except that the body is mapped through
        // CountryStateMapper.
        ApiServiceCallbackNotNullable<StatesResponse, List<PrivorioCountryState>> callback = new ApiServiceCallbackNotNullable<>(new Function1<PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioCountryState>>, Unit>() {
            @Override
            public Unit invoke(PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioCountryState>> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // The error conversion matches the countries path, so both methods report failures
                // as PrivorioError.
                onStatesObtained.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(result));
                return Unit.INSTANCE;
            }
        }, new Function1<StatesResponse, List<PrivorioCountryState>>() {
            @Override
            public List<PrivorioCountryState> invoke(StatesResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Only getStates() of the response reaches the mapper.
                return CountryStateMapper.INSTANCE.toPrivorioStates(response.getStates());
            }
        });
        getApi().getCountryStates(countryCode).enqueue(callback);
    }
}
