/*
 * Requests an invoice download through InvoiceApi. download checks the session and maps the domain
 * Invoice to a DownloadInvoiceRequest with the injected mapper. It then runs the call
 * synchronously with the access token and wraps the reply with parseResponse. Session exceptions
 * return the redirectToLogin result, and IOException goes to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.InvoiceDataMapper;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.repository.datasource.api.InvoiceApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.Invoice;

import java.io.IOException;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.InvoiceDataSource;

public class InvoiceRepository extends Repository implements InvoiceDataSource {

    private InvoiceApi api;
    private InvoiceDataMapper mapper;

    public InvoiceRepository(TokenApi tokenApi, Gson gson, InvoiceApi api, InvoiceDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<DownloadInvoiceResponse> download(Invoice invoice) throws IOException {
        try {
            checkSession(true);
            // The mapping runs after the session check, so a call with no valid session returns
            // before the mapper is used.
            DownloadInvoiceRequest request = mapper.map(invoice);
            Response<DownloadInvoiceResponse> response = api.downloadInvoice(getAccessToken(), request).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
