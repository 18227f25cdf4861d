package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.NewReservationRequest;
import com.prinevio.azkarga.data.model.operations.NewReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.repository.ReservationRepository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;
import com.prinevio.azkarga.domain.model.Reservation;

import java.io.IOException;

/**
 * Serves reservation responses from canned files; nothing is stored between calls.
 */
public class ReservationRepositoryMock extends Repository implements ReservationRepository {
    @Override
    public ApiResponse<ReservationResponse> getReservationUser(long cuenc) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerReservaUsuario");
        ReservationResponse responseApi = JsonHelper.fromJson(response, ReservationResponse.class);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }

    @Override
    public ApiResponse<NewReservationResponse> save(NewReservationRequest newReservationRequest) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "reservarPR");
        NewReservationResponse responseApi = JsonHelper.fromJson(response, NewReservationResponse.class);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }

    @Override
    public ApiResponse<CancelReservationResponse> delete(Reservation reservation) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "cancelarReservaPR");
        CancelReservationResponse responseApi = JsonHelper.fromJson(response, CancelReservationResponse.class);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }
}
