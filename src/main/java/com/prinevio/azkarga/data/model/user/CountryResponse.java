package com.prinevio.azkarga.data.model.user;

import com.prinevio.map.data.model.location.LstElemento;

import java.util.List;

/**
 * The list of countries the backend offers for registration.
 */
public class CountryResponse {

    private List<LstElemento> lstElementos;

    public List<LstElemento> getLstElementos() {
        return lstElementos;
    }
}
