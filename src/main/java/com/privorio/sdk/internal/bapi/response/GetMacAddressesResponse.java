/*
 * Adds two MAC address fields, read from the wlan_mac and eth_mac JSON keys through Gson, beside
 * the base String payload.
 */
package com.privorio.sdk.internal.bapi.response;

import com.google.gson.annotations.SerializedName;

public final class GetMacAddressesResponse extends BaseBluetoothResponse<String> {

    @SerializedName("wlan_mac")
    private final String wlanMac;

    @SerializedName("eth_mac")
    private final String ethMac;

    /**
     * Both addresses are set once here and the getters return them unchanged.
     */
    public GetMacAddressesResponse(final String wlanMac, final String ethMac) {
        super();
        this.wlanMac = wlanMac;
        this.ethMac = ethMac;
    }

    public final String getEthMac() {
        return ethMac;
    }

    public final String getWlanMac() {
        return wlanMac;
    }
}
