/*
 * Converts address-lookup responses into Province objects, copying the element code, name and
 * inter code field for field.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.domain.model.Province;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDataMapper {

    /**
     * A null list gives an empty, modifiable list instead of null, so callers can iterate the
     * result without a check. Input order is kept.
     */
    public List<Province> map(List<LocateAddressResponse> locateAddressResponseList) {
        List<Province> provinceList = new ArrayList<>();

        if (locateAddressResponseList == null) {
            return provinceList;
        } else {
            for (LocateAddressResponse response : locateAddressResponseList) {
                provinceList.add(map(response));
            }
        }

        return provinceList;
    }

    /**
     * The response must be non-null; its element code becomes the province code and its element
     * name becomes the province name.
     */
    public Province map(LocateAddressResponse response) {
        Province province = new Province();
        province.setCodProvincia(response.getCodElemento());
        province.setNomProvincia(response.getNomElemento());
        province.setCodElementoInter(response.getCodElementoInter());
        return province;
    }

}
