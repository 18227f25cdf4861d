package com.privorio.sdk.internal.api.request;

/**
 * [SessionMode] sets the period type used to get the charger reports:
 * [TOTAL] Get total charges for the Charger
 * [ANNUAL] Get charges by year for the Charger
 * [MONTHLY] Get charges by month for the Charger
 * [DAILY] Get charges by day for the Charger
 */
public enum SessionMode {
    /**
     * The string value, not the constant name, is what the API expects, so renaming a constant
     * does not change the request.
     */
    TOTAL("total"),
    ANNUAL("annual"),
    MONTHLY("monthly"),
    DAILY("daily");

    private final String value;

    SessionMode(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }
}
