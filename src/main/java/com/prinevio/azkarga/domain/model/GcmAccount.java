/*
 * Serializable holder for one device registration: a registration id, a device id, a broker name,
 * a customer id, a messages string, and app and operating-system version strings. Only appVersion,
 * deviceId and registrationId have setters. The other seven fields have getters only, so within
 * this class they stay null unless restored by deserialization.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class GcmAccount implements Serializable {
    private String registrationId;
    private String deviceId;
    private String brokerName;
    /**
     * A wrapper type, so getCustomerId can return null, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer customerId;
    private String allMessages;
    private String appVersion;
    private String appVersionName;
    private String appSystem;
    private String opVersion;
    private String opSystem;

    public String getAllMessages() {
        return allMessages;
    }

    public String getAppSystem() {
        return appSystem;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOpSystem() {
        return opSystem;
    }

    public String getOpVersion() {
        return opVersion;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRegistrationId(final String registrationId) {
        this.registrationId = registrationId;
    }
}
