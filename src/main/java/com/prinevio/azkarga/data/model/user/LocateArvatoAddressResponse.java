/*
 * Holds the result of an address lookup: a code with its description, a municipality number, two
 * oriCups values and a province. It can be built empty and filled through the setters, or built in
 * one call through the six-argument constructor.
 */
package com.prinevio.azkarga.data.model.user;

public class LocateArvatoAddressResponse {

    private String code;
    private String descriptionCode;
    /**
     * Primitive int, so it is never null; after the no-argument constructor it reads 0, which
     * callers cannot tell apart from a real value of 0.
     */
    private int municipalitySelected;
    private String oriCupsEle20;
    private String oriCupsGas20;
    private String province;

    /**
     * Arguments follow the field order; only municipalitySelected is an int, so the five String
     * positions can be swapped without a compile error.
     */
    public LocateArvatoAddressResponse(String code, String descriptionCode, int municipalitySelected, String oriCupsEle20, String oriCupsGas20, String province) {
        this.code = code;
        this.descriptionCode = descriptionCode;
        this.municipalitySelected = municipalitySelected;
        this.oriCupsEle20 = oriCupsEle20;
        this.oriCupsGas20 = oriCupsGas20;
        this.province = province;
    }
    public LocateArvatoAddressResponse(){

    }
    public String getCode() {
        return code;
    }

    public String getDescriptionCode() {
        return descriptionCode;
    }

    public int getMunicipalitySelected() {
        return municipalitySelected;
    }

    public String getOriCupsEle20() {
        return oriCupsEle20;
    }

    public String getOriCupsGas20() {
        return oriCupsGas20;
    }

    public String getProvince() {return province;}

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescriptionCode(String descriptionCode) {
        this.descriptionCode = descriptionCode;
    }

    public void setMunicipalitySelected(int municipalitySelected) {
        this.municipalitySelected = municipalitySelected;
    }

    public void setOriCupsEle20(String oriCupsEle20) {
        this.oriCupsEle20 = oriCupsEle20;
    }

    public void setOriCupsGas20(String oriCupsGas20) {
        this.oriCupsGas20 = oriCupsGas20;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
