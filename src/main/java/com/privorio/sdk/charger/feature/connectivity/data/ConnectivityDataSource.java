/*
 * Sets out the connectivity operations a charger data source offers: Wi-Fi state and networks, MAC
 * addresses, network status, IP and proxy mode, mobile data and SIM unlock. Each method targets a
 * charger by id and does not return a value. Instead it reports through a callback that takes a
 * PrivorioResult holding either an SdkInternalError or the value. An implementation may therefore
 * answer at once, as the cloud one does, or later.
 */
package com.privorio.sdk.charger.feature.connectivity.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioIpConfig;
import com.privorio.sdk.model.PrivorioMacAddresses;
import com.privorio.sdk.model.PrivorioMobileConnectivity;
import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.sdk.model.PrivorioProxyConfig;
import com.privorio.sdk.model.PrivorioWifiNetwork;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConnectivityDataSource {
    void isWifiEnabled(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    /**
     * enable is an int, not a boolean, and the interface does not fix which values mean on or off.
     */
    void enableWifiStatus(long chargerId, int enable,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    void getMacAddresses(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMacAddresses>, Unit> response);

    void getNetworksStatus(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioNetworkStatus>>, Unit> response);

    void getWifiNetworks(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioWifiNetwork>>, Unit> response);

    void setWifiNetwork(long chargerId, String ssid, String password,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    /**
     * type selects which network's IP mode is read, while setIpMode takes a full PrivorioIpConfig
     * instead.
     */
    void getIpMode(long chargerId, PrivorioIpConfig.NetworkType type,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends PrivorioIpConfig.Mode>, Unit> response);

    void setIpMode(long chargerId, PrivorioIpConfig ipConfig,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    void getProxyMode(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioProxyConfig>, Unit> response);

    void setProxyMode(long chargerId, PrivorioProxyConfig proxyConfig,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    void getMobileConnectivity(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMobileConnectivity>, Unit> response);

    /**
     * Changes only the on/off state through an int flag, whereas setMobileConnectivity below
     * replaces the whole PrivorioMobileConnectivity.
     */
    void setMobileConnectivityStatus(long chargerId, int enable,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    /**
     * The only setter here whose result carries Unit; all the others report a Boolean.
     */
    void setMobileConnectivity(long chargerId, PrivorioMobileConnectivity mobileConnectivity,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);

    /**
     * pin and puk are passed as plain strings, and the outcome comes back as a Boolean, like most
     * setters in this contract.
     */
    void unlockMobileSim(long chargerId, String pin, String puk,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
