/*
 * Describes a vehicle model as read by Gson: a String id, a model name, an edition string and a
 * nested ElectricVehicleBrand, each under its @SerializedName key.
 */
package com.prinevio.azkarga.data.model.vehicles;

import com.google.gson.annotations.SerializedName;

public class ElectricVehicle {

    @SerializedName("brand")
    private ElectricVehicleBrand brand;
    @SerializedName("edition")
    private String edition;
    @SerializedName("id")
    private String id;
    @SerializedName("model")
    private String model;

    public ElectricVehicleBrand getBrand() {
        return brand;
    }

    public String getEdition() {
        return edition;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public void setBrand(ElectricVehicleBrand brand) {
        this.brand = brand;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
