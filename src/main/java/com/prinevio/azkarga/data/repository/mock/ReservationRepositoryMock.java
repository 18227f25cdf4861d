/*
 * Answers the three reservation operations (lookup by user, save and delete) from canned mock
 * responses, each under its own key. Each method gets the mock string, parses it into that
 * operation's response model and wraps it as a successful Retrofit response. The inherited
 * parseResponse then turns it into a Resource, just as with the real data source.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.NewReservationRequest;
import com.prinevio.azkarga.data.model.operations.NewReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.core.data.model.Resource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.ReservationDataSource;
import unnamed.JsonHelper;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.Reservation;

import java.io.IOException;

public class ReservationRepositoryMock extends Repository implements ReservationDataSource {
    @Override
    public Resource<ReservationResponse> getReservationUser(long cuenc) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerReservaUsuario");
        ReservationResponse responseApi = JsonHelper.fromJson(response, ReservationResponse.class);
        return parseResponse(Response.success(responseApi));
    }

    @Override
    public Resource<NewReservationResponse> save(NewReservationRequest newReservationRequest) throws IOException {
        // The request is not sent anywhere and the reply comes only from the mock string, so
        // nothing is kept between a save and later lookups.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "reservarPR");
        NewReservationResponse responseApi = JsonHelper.fromJson(response, NewReservationResponse.class);
        return parseResponse(Response.success(responseApi));
    }

    @Override
    public Resource<CancelReservationResponse> delete(Reservation reservation) throws IOException {
        // The reservation passed in is not consulted, so the cancel reply is the same for any
        // reservation.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "cancelarReservaPR");
        CancelReservationResponse responseApi = JsonHelper.fromJson(response, CancelReservationResponse.class);
        return parseResponse(Response.success(responseApi));
    }
}
