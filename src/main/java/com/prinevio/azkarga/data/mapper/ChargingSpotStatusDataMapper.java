/*
 * Turns a numeric charging-point state id into a ChargingSpotStatus. EstadoPr.valueOfId resolves
 * the id to a constant, and the switch in map reduces it to a domain state, with any id that has
 * no constant ending as UNAVAILABLE. Unlike the socket mapping, the waiting state and the
 * interoperable available and occupied states all count as UNAVAILABLE here.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ChargingSpotStatus;

/**
 * Mapper to map ChargingSpotStatus between Data Model and Domain Model
 */
public class ChargingSpotStatusDataMapper {

    /**
     * Example: id 66 gives Interoperabilidad and so INTEROPERABILIDAD, id 8 gives OCUPADO, and id
     * 11 gives UNAVAILABLE although its desc is "Disponible".
     */
    public ChargingSpotStatus map(int idEstado) {

        ChargingSpotStatusDataMapper.EstadoPr choosenEstado = ChargingSpotStatusDataMapper.EstadoPr.valueOfId(idEstado);
        switch (choosenEstado) {
            case Disponible:
                return ChargingSpotStatus.AVAILABLE;
            case Ocupado_cargando:
                return ChargingSpotStatus.CHARGING;
            case ConError:
            case NoDisponible:
            case SinComunicacion:
            case StandBy:
            case FalloComunicacion:
            case NoDisponibleInterop:
            case SinInformacionInterop:
            case Ocupado_en_espera:
            case ocupadoInterop:
            case disponibleInterop:
            case Error:
                return ChargingSpotStatus.UNAVAILABLE;
            case Ocupado:
                return ChargingSpotStatus.OCUPADO;
            case Reservado:
                return ChargingSpotStatus.RESERVED;
            case Proximamente:
                return ChargingSpotStatus.PROXIMAMENTE;
            case Interoperabilidad:
                return ChargingSpotStatus.INTEROPERABILIDAD;
            default:
                return ChargingSpotStatus.UNAVAILABLE;
        }

    }



    /**
     * Ids are 1 to 15 plus 66 and 99, and they need not be declared in id order because valueOfId
     * matches on the id, not on position.
     */
    public enum EstadoPr {

        Disponible(1, "Disponible"),
        Ocupado_cargando(2, "Ocupado-cargando"),
        ConError(3, "Con error"),
        NoDisponible(4, "No disponible"),
        SinComunicacion(5, "Sin comunicación"),
        Ocupado_en_espera(6, "Ocupado-En espera"),
        FalloComunicacion(7, "Fallo comunicación"),
        Ocupado(8, "Ocupado"),
        StandBy(9, "Stand by"),
        Reservado(10, "Reservado"),
        disponibleInterop(11, "Disponible"),
        ocupadoInterop(12, "Ocupado"),
        NoDisponibleInterop(13, "No disponible"),
        SinInformacionInterop(14, "Sin informacion"),
        Proximamente(15, "Proximamente"),
        Error(99, "Error"),
        Interoperabilidad(66, "INTEROPERABILIDAD");


        private final int id;
        private final String desc;

        EstadoPr(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        public int getId() {
            return id;

        }

        /**
         * Ids without a constant, such as 0 or 16, fall back to Error and therefore to UNAVAILABLE
         * in map.
         */
        public static EstadoPr valueOfId(int value) {

            for (EstadoPr e : EstadoPr.values()) {
                if (e.id == value)
                    return e;
            }
            return Error;
        }


    };

}
