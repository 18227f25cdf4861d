/*
 * Holds one URL-named string, stored and returned unchanged, and is Serializable so it can travel
 * inside a serialized CorporateContract.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class CorporateContractCond implements Serializable {

    private String urlCondiciones;

    public String getUrlCondiciones() {
        return urlCondiciones;
    }

    public void setUrlCondiciones(String urlCondiciones) {
        this.urlCondiciones = urlCondiciones;
    }
}
