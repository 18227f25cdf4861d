/*
 * Gives the connectivity contract a side that never reaches a charger: each method calls its
 * callback once, before returning, and passes none of its arguments on.
 */
package com.privorio.sdk.charger.feature.connectivity.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioIpConfig;
import com.privorio.sdk.model.PrivorioMacAddresses;
import com.privorio.sdk.model.PrivorioMobileConnectivity;
import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.sdk.model.PrivorioProxyConfig;
import com.privorio.sdk.model.PrivorioWifiNetwork;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Connectivity settings are not available over the cloud; every call fails with ChargerFeatureNotAvailable.
public final class ConnectivityCloudDataSource implements ConnectivityDataSource {

    /**
     * The cast to a raw Function1 drops the generic check, so the failure value can be passed to a
     * callback typed for a Boolean result; every method here repeats the same cast.
     */
    @Override
    public void isWifiEnabled(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * enable is ignored, so a request to turn Wi-Fi on or off leaves the caller with the same
     * error.
     */
    @Override
    public void enableWifiStatus(long chargerId, int enable,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * Callers expecting MAC addresses get no value, only the error, whatever chargerId holds.
     */
    @Override
    public void getMacAddresses(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMacAddresses>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * No list is produced, not even an empty one; the result is the failure alone.
     */
    @Override
    public void getNetworksStatus(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioNetworkStatus>>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * Listing Wi-Fi networks fails the same way, so this path never offers any networks to choose
     * from.
     */
    @Override
    public void getWifiNetworks(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioWifiNetwork>>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * ssid and password are neither stored nor sent anywhere; the callback gets the error at once.
     */
    @Override
    public void setWifiNetwork(long chargerId, String ssid, String password,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * type is not inspected, so every NetworkType value ends in the same failure.
     */
    @Override
    public void getIpMode(long chargerId, PrivorioIpConfig.NetworkType type,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends PrivorioIpConfig.Mode>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * ipConfig is never read, so even a null value reaches the same failure without being
     * dereferenced.
     */
    @Override
    public void setIpMode(long chargerId, PrivorioIpConfig ipConfig,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * No proxy settings are reported; callers must handle the error instead of receiving a
     * PrivorioProxyConfig.
     */
    @Override
    public void getProxyMode(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioProxyConfig>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * proxyConfig is dropped without being read.
     */
    @Override
    public void setProxyMode(long chargerId, PrivorioProxyConfig proxyConfig,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * Mobile connectivity details cannot be read here; the callback sees only the failure.
     */
    @Override
    public void getMobileConnectivity(long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMobileConnectivity>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * As in enableWifiStatus, the int flag is not looked at.
     */
    @Override
    public void setMobileConnectivityStatus(long chargerId, int enable,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * Unlike the other setters, this callback is typed for a Unit result, but it still receives
     * the same failure.
     */
    @Override
    public void setMobileConnectivity(long chargerId, PrivorioMobileConnectivity mobileConnectivity,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * pin and puk go nowhere; no unlock is attempted and the failure is delivered immediately.
     */
    @Override
    public void unlockMobileSim(long chargerId, String pin, String puk,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
