/*
 * Translates a numeric reservation status code into a ReservationStatus. valueOfId finds the
 * CodEstado constant with the matching id, and map turns that constant into the domain status.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ReservationStatus;

public class ReservationStatusDataMapper {

    public ReservationStatusDataMapper() {
    }

    /**
     * Code 5 gives FINALIZADA and then FINALIZED. Code 42 matches no constant, so it falls back to
     * ERRROR and reaches the default branch, giving ERROR; code 99 gives ERROR the same way.
     */
    public ReservationStatus map(int statusCode) {
        CodEstado codEstado = CodEstado.valueOfId(statusCode);
        switch (codEstado) {
            case PENDIENTE_RESPUESTA:
                return ReservationStatus.WAITING_RESPONSE;
            case ACTIVA:
                return ReservationStatus.ACTIVE;
            case EXPIRADA:
                return ReservationStatus.EXPIRED;
            case CANCELADA:
                return ReservationStatus.CANCELLED;
            case CANCELADA_SISTEMA:
                return ReservationStatus.CANCELLED_BY_SYSTEM;
            case FINALIZADA:
                return ReservationStatus.FINALIZED;
            case RECHAZADA:
                return ReservationStatus.REJECTED;
            case CANCELADA_OPERADOR:
                return ReservationStatus.CANCELED_BY_OPERATOR;
            default:
                return ReservationStatus.ERROR;
        }
    }

    /**
     * The ids are 0 to 7 plus 99. They must stay distinct, because valueOfId returns the first
     * constant that matches.
     */
    public enum CodEstado {
        PENDIENTE_RESPUESTA(0), ACTIVA(1), EXPIRADA(2), CANCELADA(3), CANCELADA_SISTEMA(4), FINALIZADA(5), RECHAZADA(6), CANCELADA_OPERADOR(7), ERRROR(99);

        private final int id;

        CodEstado(int id) {
            this.id = id;
        }

        /**
         * A linear scan over values() that falls back to ERRROR and never returns null, so the
         * switch in map never receives a null constant.
         */
        public static CodEstado valueOfId(int id) {
            for (CodEstado origin : values()) {
                if (origin.id == id) {
                    return origin;
                }
            }
            return ERRROR;
        }
    }
}
