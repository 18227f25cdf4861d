package com.prinevio.azkarga.data.model.vehicles;

public class ElectricVehicleBrand {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
