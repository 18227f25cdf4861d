/*
 * Converts address-lookup responses into Street objects, copying the element code as the street id
 * and the element name as the street name.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.map.data.model.location.Street;

import java.util.ArrayList;
import java.util.List;

public class StreetDataMapper {

    /**
     * A null list gives an empty, modifiable list rather than null; otherwise there is one Street
     * per response, in input order.
     */
    public List<Street> map(List<LocateAddressResponse> locateAddressResponseList) {
        List<Street> streetList = new ArrayList<>();

        if (locateAddressResponseList == null) {
            return streetList;
        } else {
            for (LocateAddressResponse response : locateAddressResponseList) {
                streetList.add(map(response));
            }
        }

        return streetList;
    }

    /**
     * The response must be non-null. Only the code and the name are copied, and any other response
     * fields are ignored.
     */
    public Street map(LocateAddressResponse response) {
        Street street = new Street();
        street.setIdCalle(response.getCodElemento());
        street.setNomCalle(response.getNomElemento());
        return street;
    }

}
