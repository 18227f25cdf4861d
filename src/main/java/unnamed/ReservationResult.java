package unnamed;

import com.prinevio.azkarga.domain.model.ReservationStatus;

/**
 * A reservation as the reservation response mapper returns it: its id, status, expiry time
 * (millis) and the id of the promotion applied to it.
 */
public class ReservationResult {
    public Long id;
    public ReservationStatus status;
    public Long expiracion;
    public Long idPromocion;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public ReservationStatus getStatus() { return status; }
    public void setStatus(ReservationStatus status) { this.status = status; }

    public Long getExpiracion() { return expiracion; }
    public void setExpiracion(Long expiracion) { this.expiracion = expiracion; }

    public Long getIdPromocion() { return idPromocion; }
    public void setIdPromocion(Long idPromocion) { this.idPromocion = idPromocion; }
}
