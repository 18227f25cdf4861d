/*
 * Describes one plan: an id, a name, a description, a kWh amount, a price, a subscription fee, a
 * renewal frequency, three boolean flags and an optional CorporateContract. All of these are set
 * through setters after default construction. The class is Serializable, so its fields are written
 * out with it.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class Planes implements Serializable {

    /**
     * The Integer and Double wrappers start as null, while the three boolean flags start as false.
     * getkWh and setkWh keep the lowercase k of the field name.
     */
    private Integer kWh;
    private Double precio;
    private Double subscriptionFee;
    private Integer renewalFrequency;
    /**
     * Two flags are declared on one line; their accessors are isActive/setActive and
     * isMayor/setMayor.
     */
    private boolean isActive, isMayor;
    private Integer planId;
    private boolean isContratable;
    private String name;
    private String description;
    /**
     * Serializing a Planes with a non-null corporateContract succeeds only if that object's class
     * is Serializable; otherwise writeObject throws NotSerializableException.
     */
    private CorporateContract corporateContract;

    public CorporateContract getCorporateContract() {
        return corporateContract;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Double getPrecio() {
        return precio;
    }

    public Integer getRenewalFrequency() {
        return renewalFrequency;
    }

    public Double getSubscriptionFee() {
        return subscriptionFee;
    }

    public Integer getkWh() {
        return kWh;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isContratable() {
        return isContratable;
    }

    public boolean isMayor() {
        return isMayor;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setContratable(boolean contratable) {
        isContratable = contratable;
    }

    public void setCorporateContract(CorporateContract corporateContract) {
        this.corporateContract = corporateContract;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMayor(boolean mayor) {
        isMayor = mayor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public void setRenewalFrequency(Integer renewalFrequency) {
        this.renewalFrequency = renewalFrequency;
    }

    public void setSubscriptionFee(Double subscriptionFee) {
        this.subscriptionFee = subscriptionFee;
    }

    public void setkWh(Integer kWh) {
        this.kWh = kWh;
    }
}
