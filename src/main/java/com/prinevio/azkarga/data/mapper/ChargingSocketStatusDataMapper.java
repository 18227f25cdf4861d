/*
 * Turns a numeric socket state id from the backend into a ChargingSocketStatus in two steps.
 * EstadoToma.valueOfId finds the constant with that id, and the switch in map reduces the twenty
 * constants to a few domain states. An id with no constant resolves to Error and so ends as
 * UNAVAILABLE, which means map never throws and never returns null for any int.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ChargingSocketStatus;

/**
 * Mapper to map ChargingSocketStatus between Data Model and Domain Model
 */
public class ChargingSocketStatusDataMapper {

    /**
     * Example: id 17 gives Ocupado_suspendedEVSE and so CHARGING, the same as id 2 and 18, while
     * ids 6, 12, 15 and 19 all give OCUPADO.
     */
    public ChargingSocketStatus map(int idEstado) {
        ChargingSocketStatusDataMapper.EstadoToma choosenEstado = ChargingSocketStatusDataMapper.EstadoToma.valueOfId(idEstado);
        switch (choosenEstado) {
            case Disponible:
                return ChargingSocketStatus.AVAILABLE;
            case Ocupado_cargando:
                return ChargingSocketStatus.CHARGING;
            case ConError:
            case NoDisponible:
            case SinComunicacion:
            case FalloComunicacion:
            case NoDisponibleInterop:
            case Error:
                return ChargingSocketStatus.UNAVAILABLE;
            // States 7 and 14 map to SININFORMACION rather than UNAVAILABLE.
            case NoOperativo:
            case SinInformacionInterop:
                return ChargingSocketStatus.SININFORMACION;
            case Ocupado_en_espera:
            case AvisoCargaCompleta:
                return ChargingSocketStatus.OCUPADO;
            case Reservado:
            case Ocupado_Reservado:
                return ChargingSocketStatus.RESERVED;
            case disponibleInterop:
                return ChargingSocketStatus.AVAILABLE;
            case ocupadoInterop:
                return ChargingSocketStatus.OCUPADO;
            case Ocupado_preparado:
                return ChargingSocketStatus.PREPARING;
            case Ocupado_suspendedEVSE:
            case Ocupado_suspendedEV:
                return ChargingSocketStatus.CHARGING;
            case Ocupado_finalizando:
                return ChargingSocketStatus.OCUPADO;
            // Every constant has its own case above, so this branch only catches a constant that
            // has none.
            default:
                return ChargingSocketStatus.UNAVAILABLE;
        }
    }



    /**
     * Backend socket states keyed by numeric id, 1 to 19 plus 99; desc holds display text that map
     * never reads.
     */
    public enum EstadoToma {

        Disponible(1, "Disponible"),
        Ocupado_cargando(2, "Ocupado-cargando"),
        ConError(3, "Con error"),
        NoDisponible(4, "No disponible"),
        SinComunicacion(5, "Sin comunicación"),
        Ocupado_en_espera(6, "Ocupado-En espera"),
        NoOperativo(7, "No operativo"),
        FalloComunicacion(8, "Fallo comunicación"),
        Reservado(9, "Reservado"),
        Ocupado_Reservado(10, "Ocupado-Reservado"),
        disponibleInterop(11, "Disponible"),
        ocupadoInterop(12, "Ocupado"),
        NoDisponibleInterop(13, "No disponible"),
        SinInformacionInterop(14, "Sin informacion"),
        AvisoCargaCompleta(15, "Aviso Carga Completa"),
        Ocupado_preparado(16, "Ocupado preparado"),
        Ocupado_suspendedEVSE(17, "Ocupado suspended-EVSE"),
        Ocupado_suspendedEV(18, "Ocupado suspended-EV"),
        Ocupado_finalizando(19, "Ocupado finalizando"),
        Error(99, "Error");


        private final int id;
        private final String desc;

        EstadoToma(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        public int getId() { return id;}
        public String getDesc() {
            return desc;
        }
        /**
         * Linear scan over all constants, where the first match wins; an id with no constant, such
         * as 0 or 20, returns Error.
         */
        public static EstadoToma valueOfId(int value) {

            for (EstadoToma e : EstadoToma.values()) {
                if (e.id == value)
                    return e;
            }
            return Error;
        }

    };



}
