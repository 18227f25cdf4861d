/*
 * Copies country entries from the location list model into the shared Country model. map copies
 * seven fields across. mapToViewCountry applies map to every element of a CountryResponse, and
 * mapToViewCountryNames keeps only each element's country name.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.CountryResponse;
import com.prinevio.map.data.model.common.Country;
import com.prinevio.map.data.model.location.LstElemento;

import java.util.ArrayList;
import java.util.List;

public class CountryDataMapper {

    public Country map(LstElemento country) {
        Country domainCountry = new Country();
        domainCountry.setCodPais(country.getCodPais());
        domainCountry.setNomPais(country.getNomPais());
        domainCountry.setCodIdioma(country.getCodIdioma());
        domainCountry.setIndComercializacion(country.getIndComercializacion());
        domainCountry.setCodProvincia(country.getCodProvincia());
        domainCountry.setCodProvInter(country.getCodProvInter());
        domainCountry.setNomProvincia(country.getNomProvincia());
        return domainCountry;
    }

    /**
     * The response itself must be non-null; only a null element list is handled, and it gives an
     * empty list.
     */
    public List<Country> mapToViewCountry(CountryResponse country) {
        List<Country> viewCountryList = new ArrayList<>();
        if (country.getLstElementos() == null) {
            return viewCountryList;
        }
        for (LstElemento locateAddressResponse : country.getLstElementos()) {
            viewCountryList.add(map(locateAddressResponse));
        }
        return viewCountryList;
    }

    /**
     * The null handling is the reverse of mapToViewCountry. A null response gives an empty list,
     * but a null getLstElementos() makes the loop throw NullPointerException.
     */
    public List<String> mapToViewCountryNames(CountryResponse countryResponse) {
        List<String> viewCountryList = new ArrayList<>();
        if (countryResponse == null) {
            return viewCountryList;
        }
        for (LstElemento country : countryResponse.getLstElementos()) {
            viewCountryList.add(country.getNomPais());
        }
        return viewCountryList;
    }
}
