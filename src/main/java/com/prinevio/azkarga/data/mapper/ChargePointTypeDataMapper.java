/*
 * Holds CPType, an enum that gives each charge point type a one-letter id string read through
 * getId. No id-to-constant lookup exists here.
 */
package com.prinevio.azkarga.data.mapper;

public class ChargePointTypeDataMapper {

    public enum CPType {
        PUBLIC("P"),
        RESTRICTED("R"),
        INTEROP("I"),
        NO_OPER("N");

        private final String id;

        CPType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

}
