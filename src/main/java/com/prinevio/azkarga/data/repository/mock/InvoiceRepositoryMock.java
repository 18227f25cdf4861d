package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.repository.InvoiceRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.domain.model.Invoice;

import java.io.IOException;

public class InvoiceRepositoryMock extends Repository implements InvoiceRepository {
    @Override
    public Result<DownloadInvoiceResponse> download(Invoice request) throws IOException {

        DownloadInvoiceResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "descargarFactura"), DownloadInvoiceResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
