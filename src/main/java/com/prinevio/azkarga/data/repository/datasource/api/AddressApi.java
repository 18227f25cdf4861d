package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Address creation and lookup. Only the Arvato lookup sends an Authorization header.
 */
public interface AddressApi {

    @y63("appusuario/crearDireccion")
    b53<CreateAddressRR> createAddress(@k63 CreateAddressRR request);

    /**
     * Returns a list, which may be empty when nothing matches the request.
     */
    @y63("apppuntorecargamap/obtenerDirecciones")
    b53<List<LocateAddressResponse>> getAddress(@k63 LocateAddressRequest body);

    @y63("appsimplifiedregistration/getArvatoAddress")
    b53<List<LocateArvatoAddressResponse>> getArvatoAddress(@s63("Authorization") String token, @k63 LocateArvatoAddressRequest body);

}
