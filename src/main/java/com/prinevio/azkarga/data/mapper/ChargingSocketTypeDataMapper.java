package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ChargingSocketType;

/**
 * Maps the backend's connector ids to socket types and back. Ids 8 to 30 are the connectors the
 * map groups under "others"; an unknown id is shown as GENERAL.
 */
public class ChargingSocketTypeDataMapper {

    public ChargingSocketType map(Integer idConector) {
        switch (Conector.valueOfId(idConector == null ? 0 : idConector)) {
            case SCHUKO:
                return ChargingSocketType.SCHUKO;
            case SAE_J1772:
                return ChargingSocketType.SAE_J1772;
            case MENNEKES:
                return ChargingSocketType.MENNEKES;
            case TIPO2CABLE:
                return ChargingSocketType.TIPO2CABLE;
            case CCS:
                return ChargingSocketType.CCS;
            case CHADEMO:
                return ChargingSocketType.CHADEMO;
            // The cabled CCS1 connector is shown as CCS1.
            case CCS1:
            case CCS1CABLE:
                return ChargingSocketType.CCS1;
            case TYPE_3A:
                return ChargingSocketType.TYPE_3A;
            case TYPE_3C:
                return ChargingSocketType.TYPE_3C;
            default:
                return ChargingSocketType.GENERAL;
        }
    }

    public Conector reverseMap(ChargingSocketType type) {
        return Conector.valueOf(type.name());
    }

    public enum Conector {

        GENERAL(0, "General"),
        SCHUKO(1, "Schuko"),
        SAE_J1772(2, "SAE J1772"),
        MENNEKES(3, "Mennekes"),
        TIPO2CABLE(4, "Tipo 2 cable"),
        CCS(5, "CCS"),
        CHADEMO(6, "CHAdeMO"),
        CCS1(7, "CCS1"),
        TYPE_3A(31, "Tipo 3A"),
        TYPE_3C(32, "Tipo 3C"),
        CCS1CABLE(33, "CCS1 cable");

        private final int id;
        private final String desc;

        Conector(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public static Conector valueOfId(int value) {
            for (Conector c : Conector.values()) {
                if (c.id == value)
                    return c;
            }
            return GENERAL;
        }
    }
}
