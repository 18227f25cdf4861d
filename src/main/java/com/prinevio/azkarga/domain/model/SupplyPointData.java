/*
 * A Serializable wrapper around one CpAddress. Serializing it fails unless the held CpAddress is
 * itself serializable or null.
 */
package com.prinevio.azkarga.domain.model;

import com.prinevio.map.data.model.common.CpAddress;

import java.io.Serializable;

public class SupplyPointData implements Serializable {

    private CpAddress cpAddress;

    public CpAddress getCpAddress() {
        return cpAddress;
    }

    public void setCpAddress(CpAddress cpAddress) {
        this.cpAddress = cpAddress;
    }
}
