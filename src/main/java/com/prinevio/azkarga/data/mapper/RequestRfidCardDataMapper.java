/*
 * Packs six address parts into an RfidCardRequest with plain setter calls and no checks, so null
 * or empty arguments pass through unchanged.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.rfid.RfidCardRequest;

public class RequestRfidCardDataMapper {

    /**
     * All six parameters are Strings, so swapping two of them, such as postalCode and province,
     * still compiles but fills the wrong fields.
     */
    public RfidCardRequest map(String country, String number, String postalCode, String province, String street, String town) {
        RfidCardRequest rfidCardRequest = new RfidCardRequest();
        rfidCardRequest.setCountry(country);
        rfidCardRequest.setNumber(number);
        rfidCardRequest.setPostalCode(postalCode);
        rfidCardRequest.setProvince(province);
        rfidCardRequest.setStreet(street);
        rfidCardRequest.setTown(town);
        return rfidCardRequest;
    }

}
