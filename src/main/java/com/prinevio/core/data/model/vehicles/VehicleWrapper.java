/*
 * Serializable flat holder for a user's vehicle. Its fields mirror UserVehicle's alias, default
 * flag and id, plus the nested ElectricVehicle's id, model, brand and edition, all as plain
 * values. Brand is a String here, not an ElectricVehicleBrand.
 */
package com.prinevio.core.data.model.vehicles;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String, a Long or a boolean.
 */
public class VehicleWrapper implements Serializable {
    private Long id;
    private String alias;
    private String modelId;
    private String model;
    private String brand;
    private String edition;
    private boolean isDefault;

    /**
     * Leaves every reference field null and isDefault false until the setters are called.
     */
    public VehicleWrapper() {
    }

    public String getAlias() {
        return alias;
    }

    public String getBrand() {
        return brand;
    }

    public String getEdition() {
        return edition;
    }

    public Long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getModelId() {
        return modelId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public VehicleWrapper(Long id, String alias, String modelId, String model, String brand, String edition, boolean isDefault) {
        this.id = id;
        this.alias = alias;
        this.modelId = modelId;
        this.model = model;
        this.brand = brand;
        this.edition = edition;
        this.isDefault = isDefault;
    }
}
