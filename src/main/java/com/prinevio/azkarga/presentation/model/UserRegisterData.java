/*
 * Holds the values of a registration form: the name fields, document data, a client code, an
 * email, a password and a CheckboxesRegister object. Fields are set one at a time through setters
 * with no validation or cross-checks, so a partly filled instance is normal. Object fields that
 * were never set stay null.
 */
package com.prinevio.azkarga.presentation.model;

import java.util.List;

public class UserRegisterData {

    private String name;
    private String surname;
    private String expeditionCountry;
    /**
     * The document list and the single document string are separate fields; setting one neither
     * updates nor checks the other.
     */
    private List<String> documentsList;
    private String document;
    /**
     * A primitive int, so it reads 0 until set; nothing here tells 0 apart from no choice.
     */
    private int documentType;
    private String clientCode;
    private String email;
    /**
     * Stored as a plain String and returned unchanged by getPswd.
     */
    private String pswd;
    private CheckboxesRegister checkboxesRegister;

    public CheckboxesRegister getCheckboxesRegister() {
        return checkboxesRegister;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getDocument() {
        return document;
    }

    public int getDocumentType() {
        return documentType;
    }

    public List<String> getDocumentsList() {
        return documentsList;
    }

    public String getEmail() {
        return email;
    }

    public String getExpeditionCountry() {
        return expeditionCountry;
    }

    public String getName() {
        return name;
    }

    public String getPswd() {
        return pswd;
    }

    public String getSurname() {
        return surname;
    }

    public void setCheckboxesRegister(CheckboxesRegister checkboxesRegister) {
        this.checkboxesRegister = checkboxesRegister;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setDocumentsList(List<String> documentsList) {
        this.documentsList = documentsList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpeditionCountry(String expeditionCountry) {
        this.expeditionCountry = expeditionCountry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
