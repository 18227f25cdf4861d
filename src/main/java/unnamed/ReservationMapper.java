/*
 * Converts reservation data in two directions. A server reservation response plus its charging
 * spot becomes a cached ChargingDetail, and a cached detail becomes a minimal domain Reservation.
 * The first direction copies fields one by one. The second builds fresh account, spot and socket
 * objects that carry only identifiers.
 */
package unnamed;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Reservation;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ReservationMapper {

    public ChargingDetail toCachedReservation(final ReservationResponse reservationResponse, ChargingSpot spot) {
        ChargingDetail chargingDetail = new ChargingDetail();

        chargingDetail.setCancelationCost(reservationResponse.getCancelationCost());
        chargingDetail.setChargePointInfo(reservationResponse.getChargePointInfo());
        chargingDetail.setCuprId(reservationResponse.getCuprId());

        chargingDetail.setSocketRate(reservationResponse.getSocketRate());
        chargingDetail.setSocketType(reservationResponse.getSocketType());

        // Date conversion failures are logged and swallowed, so the detail is still returned. If
        // the start date fails, the end date is never tried and neither time is set. If only the
        // end date fails, the start time is kept.
        try {
            chargingDetail.setStartMillis(ChargingSpotUtils.convertDateFormatToMillis(reservationResponse.getStartDate()));
            chargingDetail.setEndMillis(ChargingSpotUtils.convertDateFormatToMillis(reservationResponse.getEndDate()));
        } catch (Exception e) {
            Logger.getLogger(ReservationMapper.class.getName()).log(Level.WARNING,
                    "Could not convert reservation dates", e);
        }

        chargingDetail.setPhysicalSocketId(reservationResponse.getPhysicalSocketId());
        chargingDetail.setReservationId(reservationResponse.getReservationId());

        chargingDetail.setReserve(reservationResponse.getReserve());
        // The spot comes from the caller, not from the response.
        chargingDetail.setSpot(spot);

        return chargingDetail;
    }

    public Reservation toDomainReservation(ChargingDetail cachedReservation) {
        Reservation reservation = new Reservation();
        NewAccount newAccount = new NewAccount();
        // The account id is the current application user's id rendered as a string, not a value
        // taken from the cached reservation.
        newAccount.setIdUsuario(String.valueOf(AzkargaApplication.getInstance().getUserId()));
        ChargingSpot localSpot = new ChargingSpot();
        // Only identifiers are copied here; every other spot and socket field stays as its
        // constructor leaves it.
        localSpot.setId(cachedReservation.getSpotId());
        ChargingSocket localSocket = new ChargingSocket();
        localSocket.setIdTomaFisica(cachedReservation.getPhysicalSocketId());

        reservation.setNewAccount(newAccount);
        reservation.setChargingSpot(localSpot);
        reservation.setChargingSocket(localSocket);
        return reservation;
    }

}
