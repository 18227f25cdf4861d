package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.y63;

public interface MunicipalityApi {

    /**
     * Uses the same request and response types as the address lookup but with a different path.
     */
    @y63("apppuntorecargamap/obtenerPoblaciones")
    b53<List<LocateAddressResponse>> getTownList(@k63 LocateAddressRequest body);
}
