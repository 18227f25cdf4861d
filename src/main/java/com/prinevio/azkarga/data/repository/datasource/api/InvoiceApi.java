package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

public interface InvoiceApi {
    /**
     * Fetches an invoice. Whether the response holds content or a reference depends on the
     * response type.
     */
    @y63("appmismovimientos/descargarFactura") b53<DownloadInvoiceResponse> downloadInvoice(@s63("Authorization") String token, @k63 DownloadInvoiceRequest body);
}
