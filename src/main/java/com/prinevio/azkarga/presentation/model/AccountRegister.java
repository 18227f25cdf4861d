/*
 * Holds the values gathered for an account registration as mutable fields with plain getters and
 * setters, plus two nested objects: an AddressRegister created with each instance and a
 * CheckboxesRegister that starts out null. Callers fill it in field by field, and nothing here
 * validates or combines values.
 */
package com.prinevio.azkarga.presentation.model;

/**
 * POJO to define the register model
 */
public class AccountRegister {
    private String name;
    private String surname;
    private String secondSurname;
    private String email;
    private String clientCode;
    /**
     * Held as a plain String with no processing, so getPswd returns exactly what setPswd stored.
     */
    private String pswd;
    /**
     * Boxed Integer, so it reads null until set, and unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer documentType;
    private String document;
    private String expeditionCountryName;
    private String expeditionCountryCode;

    /**
     * Created eagerly so getAddressRegister returns a usable object on a fresh instance; it
     * becomes null only if setAddressRegister is called with null.
     */
    private AddressRegister addressRegister = new AddressRegister();
    /**
     * Has no default, so it stays null until setCheckboxesRegister is called, and callers must
     * check for null before reading its flags.
     */
    private CheckboxesRegister checkboxesRegister;

    public AddressRegister getAddressRegister() {
        return addressRegister;
    }

    public CheckboxesRegister getCheckboxesRegister() {
        return checkboxesRegister;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getDocument() {
        return document;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public String getEmail() {
        return email;
    }

    public String getExpeditionCountryCode() {
        return expeditionCountryCode;
    }

    public String getExpeditionCountryName() {
        return expeditionCountryName;
    }

    public String getName() {
        return name;
    }

    public String getPswd() {
        return pswd;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    public String getSurname() {
        return surname;
    }

    public void setAddressRegister(AddressRegister addressRegister) { this.addressRegister = addressRegister; }

    public void setCheckboxesRegister(CheckboxesRegister checkboxesRegister) {
        this.checkboxesRegister = checkboxesRegister;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpeditionCountryCode(String expeditionCountryCode) {
        this.expeditionCountryCode = expeditionCountryCode;
    }

    public void setExpeditionCountryName(String expeditionCountryName) {
        this.expeditionCountryName = expeditionCountryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPswd(String pswd) { this.pswd = pswd; }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
