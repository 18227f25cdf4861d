/*
 * Holds a user lookup result: a nullable Integer status and three primitive flags that read false
 * until set.
 */
package com.prinevio.azkarga.data.model.user;

public class ResponseFindUser {
    private Integer userStatus;
    private boolean evaCustomer;
    private boolean deltaCustomer;
    private boolean ficticialAddress;

    /**
     * Integer, so the value may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer  getUserStatus() {
        return userStatus;
    }

    public boolean isEvaCustomer() {
        return evaCustomer;
    }

    public boolean isDeltaCustomer() {
        return deltaCustomer;
    }

    /**
     * The getter is spelled isFicticialAdress, while the field and the setter use
     * ficticialAddress.
     */
    public boolean isFicticialAdress() {
        return ficticialAddress;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setEvaCustomer(boolean eva) {
        this.evaCustomer = eva;
    }

    public void setFicticialAddress(boolean ficticialAddress) {
        this.ficticialAddress = ficticialAddress;
    }

    public void setDeltaCustomer(boolean deltaCustomer) {
        this.deltaCustomer = deltaCustomer;
    }

}
