/*
 * Copies the client SGPR value, client code and identification number of a search-by-document
 * response into a new BusquedaCliente. The response must be non-null, and no other field is
 * carried over.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.SearchByDocumentRR;
import com.prinevio.azkarga.domain.model.BusquedaCliente;

public class BusquedaClienteMapper {

    public BusquedaCliente map(SearchByDocumentRR response) {
        BusquedaCliente busquedaCliente = new BusquedaCliente();
        busquedaCliente.setClientSGPR(response.getClientSGPR());
        busquedaCliente.setCodCliente(response.getCodCliente());
        busquedaCliente.setIdentificationNumber(response.getIdentificationNumber());
        return busquedaCliente;
    }

}
