/*
 * Supplies payment-method results from canned mock responses, with one key per operation. Each
 * method gets the mock string for its key and parses it into the expected type. It then wraps the
 * result as a successful Retrofit response for the inherited parseResponse, so callers go through
 * the same Resource path as for real responses.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.core.data.model.Resource;
import unnamed.PaymentMethodDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import retrofit2.Response;

import java.io.IOException;

public class PaymentMethodRepositoryMock extends Repository implements PaymentMethodDataSource {
    @Override
    public Resource<Void> deletePaymentMethod() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "eliminarMedioPago");
        // The delete operation carries no body type, so the parsed value is typed as Void.
        Void responseApi = JsonHelper.fromJson(response, Void.class);
        return parseResponse(Response.success(responseApi));
    }

    @Override
    public Resource<PaymentMethodRR> getPaymentMethod() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerMediosPago");
        PaymentMethodRR responseApi = JsonHelper.fromJson(response, PaymentMethodRR.class);
        return parseResponse(Response.success(responseApi));
    }
}
