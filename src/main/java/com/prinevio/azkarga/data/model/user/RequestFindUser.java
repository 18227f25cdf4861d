package com.prinevio.azkarga.data.model.user;

/**
 * Looks a customer up by identity document.
 */
public class RequestFindUser {

    private String documentCode;

    public RequestFindUser(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentCode() {
        return documentCode;
    }
}
