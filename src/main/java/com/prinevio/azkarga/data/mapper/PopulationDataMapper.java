/*
 * Converts address lookup results into Population objects, one for each entry, copying the code,
 * the name and the inter code.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.domain.model.Population;

import java.util.ArrayList;
import java.util.List;

public class PopulationDataMapper {


    /**
     * A null list gives an empty list instead of null, and the entries keep their order. A null
     * entry inside the list would fail in the single-item map.
     */
    public List<Population> map(List<LocateAddressResponse> entityResponse) {

        List<Population> arrayList = new ArrayList<>();

        if (entityResponse == null) return arrayList;

        for (LocateAddressResponse populationResponse : entityResponse) {
            arrayList.add(map(populationResponse));
        }

        return arrayList;
    }

    /**
     * Each field is copied directly, with no checks on its value.
     */
    public Population map(LocateAddressResponse entityResponse) {
        Population population = new Population();
        population.setCodPoblacion(entityResponse.getCodElemento());
        population.setNomPoblacion(entityResponse.getNomElemento());
        population.setCodPoblacionInter(entityResponse.getCodElementoInter());
        return population;
    }

}
