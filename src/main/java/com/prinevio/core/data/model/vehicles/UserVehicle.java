/*
 * Gson model of a vehicle that belongs to a user. It holds an alias, a default marker, a numeric
 * id and the nested ElectricVehicle, with plain getters and setters.
 */
package com.prinevio.core.data.model.vehicles;

import com.google.gson.annotations.SerializedName;

public class UserVehicle {

    @SerializedName("alias")
    private String alias;

    /**
     * The JSON key is "default", a Java keyword, so the field is named isDefault and mapped
     * through the annotation; a missing key leaves it false.
     */
    @SerializedName("default")
    private boolean isDefault;

    /**
     * A Long, so a missing JSON id stays null instead of 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("model")
    private ElectricVehicle model;

    public String getAlias() {
        return alias;
    }

    public Long getId() {
        return id;
    }

    public ElectricVehicle getModel() {
        return model;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModel(ElectricVehicle model) {
        this.model = model;
    }

}
