/*
 * Converts between invoice download messages and the domain Invoice. A response becomes an Invoice
 * carrying the file name and file data, and a list of invoice ids becomes a
 * DownloadInvoiceRequest.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.domain.model.Invoice;

import java.util.List;

public class InvoiceDataMapper {

    public Invoice map(DownloadInvoiceResponse entityResponse) {
        Invoice entity = new Invoice();
        entity.setFileName(entityResponse.getNombre());
        entity.setFileData(entityResponse.getDocumento());
        return entity;
    }

    public DownloadInvoiceRequest map(List<Integer> invoiceIdList){
        return new DownloadInvoiceRequest(invoiceIdList);
    }
}
