package com.prinevio.azkarga.data.model.rfid;

/**
 * The postal address an RFID card is sent to.
 */
public class RfidCardRequest {

    private String country;
    private String number;
    private String postalCode;
    private String province;
    private String street;
    private String town;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
