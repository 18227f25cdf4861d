/*
 * Links a user's own vehicle entry, with its alias, Long id and default flag, to the
 * ElectricVehicle model it refers to.
 */
package com.prinevio.azkarga.data.model.vehicles;

import com.google.gson.annotations.SerializedName;

public class UserVehicle {

    @SerializedName("alias")
    private String alias;
    @SerializedName("id")
    private Long id;
    /**
     * The JSON key is default, a reserved word in Java, so it cannot be the field name; as a
     * primitive, the flag reads false when the key is absent.
     */
    @SerializedName("default")
    private boolean isDefault;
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
