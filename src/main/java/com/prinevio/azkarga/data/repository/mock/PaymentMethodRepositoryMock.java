package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.PaymentMethodRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;

import java.io.IOException;

/**
 * Serves canned payment-method responses; nothing is deleted or stored, so a later read is
 * unaffected by a delete.
 */
public class PaymentMethodRepositoryMock extends Repository implements PaymentMethodRepository {
    @Override
    public ApiResponse<Void> deletePaymentMethod() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "eliminarMedioPago");
        // The result is typed as Void, so the body of the canned response is never read by
        // callers.
        Void responseApi = JsonHelper.fromJson(response, Void.class);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }

    @Override
    public ApiResponse<PaymentMethodRR> getPaymentMethod() throws IOException {
        // The same canned list is returned on every call.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerMediosPago");
        PaymentMethodRR responseApi = JsonHelper.fromJson(response, PaymentMethodRR.class);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }
}
