package com.prinevio.azkarga.domain.model;

/**
 * The allowed balance top-up: minimum, maximum and the step between selectable amounts.
 */
public class ParamsRechargeBalance {

    private final int minimum;
    private final int maximum;
    private final int step;

    public ParamsRechargeBalance(int minimum, int maximum, int step) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
    }
}
