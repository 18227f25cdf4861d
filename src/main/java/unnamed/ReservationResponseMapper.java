/*
 * Converts a ReservationResponse into a new ReservationResult, copying the id, the end date as
 * milliseconds, the promotion id and a mapped status. Each step after the id is guarded, so a
 * missing or unparsable source value leaves the matching result field unset instead of aborting
 * the mapping.
 */
package unnamed;

import com.prinevio.azkarga.data.mapper.ReservationStatusDataMapper;
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ReservationResponseMapper {

    public ReservationResult map(ReservationResponse reservationResponse) {

        ReservationResult reservation = new ReservationResult();

        reservation.setId(reservationResponse.getReservationId());

        // If the end date cannot be converted, the exception is logged and the end date stays
        // unset.
        try {
            reservation.setExpiracion(ChargingSpotUtils.convertDateFormatToMillis(
                    reservationResponse.getEndDate()));

        }catch (Exception e) {
            Logger.getLogger(ReservationResponseMapper.class.getName()).log(Level.WARNING,
                    "Could not convert reservation end date", e);
        }

        // Both the reserve and its promotion are checked because either can be null; only when
        // both exist is the promotion id copied.
        if (reservationResponse.getReserve() != null && reservationResponse.getReserve().getPromotion() != null) {
            reservation.setIdPromocion(reservationResponse.getReserve().getPromotion().getPromotionId());
        }

        if (reservationResponse.getStatus() != null) {
            // A fresh ReservationStatusDataMapper translates the raw status code; a null status
            // leaves the result without a status.
            reservation.setStatus(new ReservationStatusDataMapper().map(reservationResponse.getStatus().getStatusCode()));
        }

        return reservation;
    }

}
