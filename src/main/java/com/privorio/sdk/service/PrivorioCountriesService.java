package com.privorio.sdk.service;

import com.privorio.sdk.model.PrivorioCountry;
import com.privorio.sdk.model.PrivorioCountryState;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists countries and their states for address forms.
 */
public interface PrivorioCountriesService {
    /**
     * Get all available countries to get states for.
     */
    void getAvailableCountries(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioCountry>>, Unit> result);

    /**
     * Get all available country states for specific country.
     * @param result callback to return privorio result - list of states or failure
     */
    void getAvailableStatesByCountry(String manufacturerCode, Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioCountryState>>, Unit> result);
}
