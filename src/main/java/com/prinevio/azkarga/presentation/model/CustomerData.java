package com.prinevio.azkarga.presentation.model;

/**
 * The customer part of a sign-up or basic-to-full-user request: name, surnames and identity
 * document.
 */
public class CustomerData {
    private String identificationNumber;
    private String identificationType;
    private String name;
    private String surname1;
    private String surname2;
    private String transmitterCountryDoc;
    private String posIdentificationType;
    private String posTransmitterCountryDoc;

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname1() {
        return surname1;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public String getTransmitterCountryDoc() {
        return transmitterCountryDoc;
    }

    public void setTransmitterCountryDoc(String transmitterCountryDoc) {
        this.transmitterCountryDoc = transmitterCountryDoc;
    }

    public String getPosIdentificationType() {
        return posIdentificationType;
    }

    public void setPosIdentificationType(String posIdentificationType) {
        this.posIdentificationType = posIdentificationType;
    }

    public String getPosTransmitterCountryDoc() {
        return posTransmitterCountryDoc;
    }

    public void setPosTransmitterCountryDoc(String posTransmitterCountryDoc) {
        this.posTransmitterCountryDoc = posTransmitterCountryDoc;
    }
}
