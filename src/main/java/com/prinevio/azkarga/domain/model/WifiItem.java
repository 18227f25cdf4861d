/*
 * Holds a Wi-Fi name, a Boolean isPrivateWifi and an int powerWifi. All three are set by the only
 * constructor, and there is no no-argument constructor.
 */
package com.prinevio.azkarga.domain.model;

public class WifiItem {

    private String wifiName;
    private Boolean isPrivateWifi;
    /**
     * powerWifi is a primitive int, so unlike isPrivateWifi it can never be null. No range is
     * enforced, and negative values are stored as given.
     */
    private int powerWifi;

    public WifiItem(String wifiName, Boolean isPrivateWifi, int powerWifi) {
        this.wifiName = wifiName;
        this.isPrivateWifi = isPrivateWifi;
        this.powerWifi = powerWifi;
    }

    public Boolean getIsPrivateWifi() {
        return isPrivateWifi;
    }

    public int getPowerWifi() {
        return powerWifi;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setIsPrivateWifi(Boolean isPrivateWifi) {
        this.isPrivateWifi = isPrivateWifi;
    }

    public void setPowerWifi(int powerWifi) {
        this.powerWifi = powerWifi;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
