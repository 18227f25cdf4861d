/*
 * Returns a canned invoice download: download ignores the invoice request and parses the mock
 * resource under a fixed key with JsonHelper into DownloadInvoiceResponse. It returns that as a
 * successful Retrofit response through parseResponse, so every invoice yields the same content.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import unnamed.InvoiceDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.Invoice;

import java.io.IOException;

public class InvoiceRepositoryMock extends Repository implements InvoiceDataSource {
    @Override
    public Resource<DownloadInvoiceResponse> download(Invoice request) throws IOException {

        DownloadInvoiceResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "descargarFactura"), DownloadInvoiceResponse.class);
        return parseResponse(Response.success(data));
    }
}
