/*
 * Builds a FindClientInDeltaSGPRRequest whose identification number is the given code, passed
 * through without any checks.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.FindClientInDeltaSGPRRequest;

public class DeltaDataMapper {

    public FindClientInDeltaSGPRRequest map(String codigoNegocio) {
        FindClientInDeltaSGPRRequest view = new FindClientInDeltaSGPRRequest();
        view.setIdentificationNumber(codigoNegocio);
        return view;
    }
}
