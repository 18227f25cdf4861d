/*
 * Turns address lookup responses into District objects, copying each element's code, name and
 * international code into the municipality fields.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.domain.model.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictDataMapper {

    /**
     * A null list gives an empty list. Elements are mapped one by one, in order, by the
     * single-item overload, which dereferences each element, so elements must not be null.
     */
    public List<District> map(List<LocateAddressResponse> data) {
        List<District> view = new ArrayList<>();
        if (data == null) {
            return view;
        }
        for (LocateAddressResponse item : data) {
            view.add(map(item));
        }
        return view;
    }

    public District map(LocateAddressResponse data) {
        District domainDistrict = new District();
        domainDistrict.setCodMunicipio(data.getCodElemento());
        domainDistrict.setNomMunicipio(data.getNomElemento());
        domainDistrict.setCodMunicipioInter(data.getCodElementoInter());
        return domainDistrict;
    }
}
