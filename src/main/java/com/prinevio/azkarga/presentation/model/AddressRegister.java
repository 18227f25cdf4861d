/*
 * Holds one postal address as mutable fields with getters and setters. Province, municipality and
 * population each carry a code, a second code suffixed Inter and a name, and country carries a
 * code and a name. Street, number, bis, floor, door, postal code and property details follow, plus
 * an address id. Every field starts null and no setter checks or links values, so keeping codes
 * consistent with names is up to callers.
 */
package com.prinevio.azkarga.presentation.model;

/**
 * POJO to define the register model
 */
public class AddressRegister {
    /**
     * The province, municipality and population levels each have a Cod and a CodInter field that
     * are set and read independently, so setting one never updates the other.
     */
    private String countryCod;
    private String countryName;
    private String municipalityCod;
    private String municipalityCodInter;
    private String municipalityName;
    private String provinceCod;
    private String provinceCodInter;
    private String provinceName;
    private String populationCod;
    private String populationCodInter;
    private String populationName;
    private String streetId;
    private String streetName;
    /**
     * RoadType and BisType are typed values rather than strings, so callers must supply instances
     * of those types; both start null like the rest.
     */
    private RoadType roadType;
    /**
     * number, floor, door and postalCodeNum are all Strings, so values with letters or leading
     * zeros pass through unchanged and no numeric range is enforced.
     */
    private String number;
    /**
     * bis holds free text while bisType holds the typed value; they are separate fields and
     * nothing keeps them in step.
     */
    private String bis;
    private BisType bisType;
    private String floor;
    private String door;
    private String postalCodeNum;
    /**
     * propertyId and propertyName, like streetId and streetName, are independent pairs, so
     * changing the name leaves the id as it was.
     */
    private String propertyId;
    private String propertyName;

    /**
     * Kept apart from the descriptive fields; it is only stored and returned, never derived from
     * them.
     */
    private String addressId;

    public String getAddressId() { return addressId; }
    public String getBis() {
        return bis;
    }
    public BisType getBisType() {
        return bisType;
    }
    public String getCountryCod() {
        return countryCod;
    }
    public String getCountryName() {
        return countryName;
    }
    public String getDoor() {
        return door;
    }
    public String getFloor() {
        return floor;
    }
    public String getMunicipalityCod() {
        return municipalityCod;
    }
    public String getMunicipalityCodInter() { return municipalityCodInter; }
    public String getMunicipalityName() {
        return municipalityName;
    }
    public String getNumber() {
        return number;
    }
    public String getPopulationCod() {
        return populationCod;
    }
    public String getPopulationCodInter() { return populationCodInter; }
    public String getPopulationName() {
        return populationName;
    }
    public String getPostalCodeNum() {
        return postalCodeNum;
    }
    public String getPropertyId() {
        return propertyId;
    }
    public String getPropertyName() {
        return propertyName;
    }
    public String getProvinceCod() {
        return provinceCod;
    }
    public String getProvinceCodInter() { return provinceCodInter; }
    public String getProvinceName() {
        return provinceName;
    }
    public RoadType getRoadType() {
        return roadType;
    }
    public String getStreetId() {
        return streetId;
    }
    public String getStreetName() {
        return streetName;
    }

    public void setAddressId(String addressId) { this.addressId = addressId; }
    public void setBis(String bis) {
        this.bis = bis;
    }
    public void setBisType(BisType bisType) {
        this.bisType = bisType;
    }
    public void setCountryCod(String countryCod) {
        this.countryCod = countryCod;
    }
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    public void setDoor(String door) {
        this.door = door;
    }
    public void setFloor(String floor) {
        this.floor = floor;
    }
    public void setMunicipalityCod(String municipalityCod) {
        this.municipalityCod = municipalityCod;
    }
    public void setMunicipalityCodInter(String municipalityCodInter) { this.municipalityCodInter = municipalityCodInter; }
    public void setMunicipalityName(String municipalityName) {
        this.municipalityName = municipalityName;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public void setPopulationCod(String populationCod) {
        this.populationCod = populationCod;
    }
    public void setPopulationCodInter(String populationCodInter) { this.populationCodInter = populationCodInter; }
    public void setPopulationName(String populationName) {
        this.populationName = populationName;
    }
    public void setPostalCodeNum(String postalCodeNum) {
        this.postalCodeNum = postalCodeNum;
    }
    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
    public void setProvinceCod(String provinceCod) {
        this.provinceCod = provinceCod;
    }
    public void setProvinceCodInter(String provinceCodInter) { this.provinceCodInter = provinceCodInter; }
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    public void setRoadType(RoadType roadType) {
        this.roadType = roadType;
    }
    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

}
