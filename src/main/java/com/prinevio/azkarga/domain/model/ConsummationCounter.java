/*
 * Wraps one nullable Double counter; its accessors keep the lower-case k after get and set,
 * matching the field spelling kWhConsummatedNotFree.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class ConsummationCounter implements Serializable {


    private Double kWhConsummatedNotFree;


    public void setkWhConsummatedNotFree(Double kWhConsummatedNotFree) {
        this.kWhConsummatedNotFree = kWhConsummatedNotFree;
    }

    public Double getkWhConsummatedNotFree() {
        return kWhConsummatedNotFree;
    }
}
