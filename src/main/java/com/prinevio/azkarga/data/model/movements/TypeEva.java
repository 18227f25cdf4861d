package com.prinevio.azkarga.data.model.movements;

public class TypeEva {
    private String description;

    public String getDescription() {
        return description;
    }
}
