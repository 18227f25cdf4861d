/*
 * Builds the body of an address lookup in the JSON shape shown in the block comment, with seven
 * String values that are all null after the no-argument constructor. The second constructor fills
 * every field at once. All seven of its parameters are Strings, so the compiler cannot catch
 * arguments passed in the wrong order.
 */
package com.prinevio.azkarga.data.model.user;

public class LocateArvatoAddressRequest {

    /*
         {
         "request": "",
         "streetCod": "",
         "streetStr": "",
         "estateCod": "",
         "municipalityCod": "",
         "provinceCod": "",
         "postalCode": ""
          }
    */

    private String request;
    private String streetCod;
    private String streetStr;
    private String estateCod;
    private String municipalityCod;
    private String provinceCod;
    private String postalCode;

    /**
     * Leaves every field null; the fields are then filled one by one through the setters.
     */
    public LocateArvatoAddressRequest(){

    }

    /**
     * Parameters come in alphabetical order (estateCod, municipalityCod, postalCode, provinceCod,
     * request, streetCod, streetStr), not in the order of the JSON sample above. Swapping two
     * arguments still compiles and silently stores each value in the wrong field.
     */
    public LocateArvatoAddressRequest(String estateCod, String municipalityCod, String postalCode, String provinceCod, String request, String streetCod, String streetStr){
        this.estateCod = estateCod;
        this.municipalityCod = municipalityCod;
        this.postalCode = postalCode;
        this.provinceCod = provinceCod;
        this.request = request;
        this.streetCod = streetCod;
        this.streetStr = streetStr;
    }
    public String getEstateCod() {
        return estateCod;
    }

    public String getMunicipalityCod() {
        return municipalityCod;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvinceCod() {
        return provinceCod;
    }

    public String getRequest() {
        return request;
    }

    public String getStreetCod() {
        return streetCod;
    }

    public String getStreetStr() {
        return streetStr;
    }

    public void setEstateCod(String estateCod) {
        this.estateCod = estateCod;
    }

    public void setMunicipalityCod(String municipalityCod) {
        this.municipalityCod = municipalityCod;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvinceCod(String provinceCod) {
        this.provinceCod = provinceCod;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setStreetCod(String streetCod) {
        this.streetCod = streetCod;
    }

    public void setStreetStr(String streetStr) {
        this.streetStr = streetStr;
    }
}
