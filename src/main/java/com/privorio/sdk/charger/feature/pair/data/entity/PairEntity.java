/*
 * Mutable holder for a charger's pairing state: lock, auto-lock, multi-user and paired flags, a
 * database version, two current limits, software and firmware version strings and an optional
 * nested status. Each field is read and written through a plain getter and setter, with no
 * validation between fields and no derived values.
 */
package com.privorio.sdk.charger.feature.pair.data.entity;

import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PairEntity {

    private boolean isAutoLockEnabled;
    private boolean isLocked;
    private boolean isMultiUserEnabled;
    private boolean isPaired;
    /**
     * The numeric fields start at zero until set, and their setters accept any int, negative
     * values included.
     */
    private int dbVersion;
    private int maxAvailableCurrent;
    private int maxChargingCurrent;
    /**
     * The version strings start empty and their setters reject null, so these two getters never
     * return null.
     */
    private String softwareVersion = "";
    private String firmwareVersion = "";

    /**
     * The status has no initial value and its setter accepts null, so getStatus may return null.
     */
    private StatusEntity status;

    public final int getDbVersion() {
        return this.dbVersion;
    }

    public final String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final int getMaxAvailableCurrent() {
        return this.maxAvailableCurrent;
    }

    public final int getMaxChargingCurrent() {
        return this.maxChargingCurrent;
    }

    public final boolean isAutoLockEnabled() {
        return this.isAutoLockEnabled;
    }

    public final String getSoftwareVersion() {
        return this.softwareVersion;
    }

    public final StatusEntity getStatus() {
        return this.status;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isMultiUserEnabled() {
        return this.isMultiUserEnabled;
    }

    public final boolean isPaired() {
        return this.isPaired;
    }

    public final void setAutoLockEnabled(boolean isAutoLockEnabled) {
        this.isAutoLockEnabled = isAutoLockEnabled;
    }

    public final void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public final void setFirmwareVersion(String firmwareVersion) {
        // The Kotlin runtime check throws on null before the assignment, so the previous value is
        // kept.
        Intrinsics.checkNotNullParameter(firmwareVersion, "<set-?>");
        this.firmwareVersion = firmwareVersion;
    }

    public final void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public final void setMaxAvailableCurrent(int maxAvailableCurrent) {
        this.maxAvailableCurrent = maxAvailableCurrent;
    }

    public final void setMaxChargingCurrent(int maxChargingCurrent) {
        this.maxChargingCurrent = maxChargingCurrent;
    }

    public final void setMultiUserEnabled(boolean isMultiUserEnabled) {
        this.isMultiUserEnabled = isMultiUserEnabled;
    }

    public final void setPaired(boolean isPaired) {
        this.isPaired = isPaired;
    }

    public final void setSoftwareVersion(String softwareVersion) {
        Intrinsics.checkNotNullParameter(softwareVersion, "<set-?>");
        this.softwareVersion = softwareVersion;
    }

    public final void setStatus(StatusEntity status) {
        this.status = status;
    }
}
