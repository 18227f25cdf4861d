/*
 * Converts an integer recharge type code into a domain ChargingType in two steps: it first
 * resolves the code to a TipoRecarga constant, then switches on that constant.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ChargingType;

public class ChargingTypeDataMapper {

    public enum TipoRecarga {
        DESCONOCIDA(0, "Desconocida"),
        COMPLETA(1, "Completa"),
        CANTIDAD(2, "Cantidad");

        private final int id;
        private final String desc;

        TipoRecarga(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        /**
         * A linear scan over the constants. Any id other than 0, 1 or 2 falls back to DESCONOCIDA,
         * so this never returns null.
         */
        public static TipoRecarga valueOfId(int id) {
            for (TipoRecarga opcion : values()) {
                if (opcion.getId() == id) {
                    return opcion;
                }
            }
            return DESCONOCIDA;
        }

        public String getDesc() {
            return this.desc;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Example: 1 gives FULL and 2 gives AMOUNT, while 0, or an unlisted code such as 7, reaches
     * DESCONOCIDA and gives UNKNOWN.
     */
    public ChargingType map(int codTipoRecarga) {
        switch (TipoRecarga.valueOfId(codTipoRecarga)) {
            case COMPLETA:
                return ChargingType.FULL;
            case CANTIDAD:
                return ChargingType.AMOUNT;
            default:
                return ChargingType.UNKNOWN;
        }
    }
}
