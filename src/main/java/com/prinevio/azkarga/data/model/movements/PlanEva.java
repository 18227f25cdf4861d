package com.prinevio.azkarga.data.model.movements;

public class PlanEva {
    private String name;

    public String getName() {
        return name;
    }
}
