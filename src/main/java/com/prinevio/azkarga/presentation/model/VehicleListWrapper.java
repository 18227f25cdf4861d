package com.prinevio.azkarga.presentation.model;

import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of VehicleWrapper in a Serializable object. Java serialization of it succeeds only
 * if the list it holds and every VehicleWrapper in that list are serializable too.
 */
public class VehicleListWrapper implements Serializable {

    private List<VehicleWrapper> vehicleList;

    public VehicleListWrapper(List<VehicleWrapper> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public List<VehicleWrapper> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<VehicleWrapper> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
