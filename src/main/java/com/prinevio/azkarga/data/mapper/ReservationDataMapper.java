/*
 * Maps reservation responses into Reservation domain objects and builds the request that cancels a
 * reservation. A cancel response becomes a reservation that carries only a CANCELLED status. A
 * reservation response becomes a reservation with placeholder spot and socket holding just their
 * ids, a fresh NewAccount, a status translated by ReservationStatusDataMapper and an expiration in
 * milliseconds.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.data.model.operations.CancelReservationRequest;
import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.azkarga.domain.model.ReservationStatus;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ReservationDataMapper {

    /**
     * A cancellation counts as successful when the result text contains this fragment anywhere;
     * the match is case-sensitive.
     */
    private static final String RESULT_OK_CONTAINS = "xito";
    /**
     * Created once per mapper in the constructor and used only to turn numeric status codes into
     * ReservationStatus values.
     */
    private ReservationStatusDataMapper reservationStatusDataMapper;

    public ReservationDataMapper() {
        this.reservationStatusDataMapper = new ReservationStatusDataMapper();
    }

    /**
     * Returns null both for a null response and for a result without the success fragment, so
     * callers must treat null as "not cancelled".
     */
    public Reservation map(CancelReservationResponse cancelReservationResponse) {
        if (cancelReservationResponse != null && cancelReservationResponse.getResultado().contains(RESULT_OK_CONTAINS)) {
            Reservation reservation = new Reservation();
            reservation.setStatus(ReservationStatus.CANCELLED);
            return reservation;
        }
        return null;
    }

    public CancelReservationRequest mapToCancelReservationRequest(Reservation reservation) {
        // The reservation must have both its charging spot and its socket set; the spot id and the
        // socket's physical id make up the request.
        return new CancelReservationRequest(reservation.getChargingSpot().getId(), reservation.getChargingSocket().getIdTomaFisica());
    }

    /**
     * The response and its status must be non-null, because getStatus().getStatusCode() is read
     * without a check.
     */
    public Reservation map(ReservationResponse reservationResponse) {
        Reservation reservation = new Reservation();
        reservation.setId(reservationResponse.getReservationId());

        // Only the ids are known here, so the spot and the socket are placeholders with every
        // other field unset.
        ChargingSpot chargingSpot = new ChargingSpot();
        chargingSpot.setId(reservationResponse.getCuprId());
        reservation.setChargingSpot(chargingSpot);

        ChargingSocket chargingSocket = new ChargingSocket();
        chargingSocket.setId(reservationResponse.getPhysicalSocketId());
        reservation.setChargingSocket(chargingSocket);

        reservation.setNewAccount(new NewAccount());
        reservation.setStatus(reservationStatusDataMapper.map(reservationResponse.getStatus().getStatusCode()));
        // If the end date cannot be converted, the exception is logged, the expiration stays unset
        // and the reservation is still returned.
        try {
            reservation.setExpiration(ChargingSpotUtils.convertDateFormatToMillis(reservationResponse.getEndDate()));
        } catch (Exception exception) {
            Logger.getLogger(ReservationDataMapper.class.getName()).log(Level.WARNING,
                    "Could not convert reservation end date", exception);
        }
        return reservation;
    }

}
