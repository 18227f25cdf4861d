package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.CountryResponse;

import java.util.List;

import unnamed.b53;
import unnamed.y63;

public interface CountryApi {
    /**
     * Needs no token or body, so it can be called before login.
     */
    @y63("apppuntorecargamap/obtenerPaises") b53<List<CountryResponse>> getCountriesList();
}
