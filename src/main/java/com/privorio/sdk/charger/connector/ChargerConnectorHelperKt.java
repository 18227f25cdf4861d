/*
 * Decides how a charger should be reached, from its hardware capabilities and its current
 * connection state, and records a tracking trace when a connection fails. Each function takes its
 * receiver as the first parameter. shouldConnectViaCloud relies on chargerHasCloudCapabilities.
 * The two shouldConnect checks both accept the None state, so a charger with no connection may
 * qualify for both.
 */
package com.privorio.sdk.charger.connector;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.tracking.TrackingKt;
import com.privorio.wallboxutils.analytics.core.Trace;
import com.privorio.wallboxutils.analytics.core.TrackingLevel;
import com.privorio.wallboxutils.analytics.core.TrackingSource;

import kotlin.jvm.internal.Intrinsics;

public final class ChargerConnectorHelperKt {
    /**
     * True when the charger has Ethernet or Wi-Fi hardware. A charger that has only Bluetooth
     * returns false.
     */
    public static final boolean chargerHasCloudCapabilities(PrivorioChargerModel $this$chargerHasCloudCapabilities) {
        Intrinsics.checkNotNullParameter($this$chargerHasCloudCapabilities, "$this$chargerHasCloudCapabilities");
        if ($this$chargerHasCloudCapabilities.isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.ETHERNET) || $this$chargerHasCloudCapabilities.isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.WIFI)) {
            return true;
        }
        return false;
    }

    /**
     * Only the Bluetooth and Cloud states count as connected. Any other ChargerConnectedBy
     * subtype, such as None, returns false.
     */
    public static final boolean isAlreadyConnected(ChargerConnectedBy $this$isAlreadyConnected) {
        Intrinsics.checkNotNullParameter($this$isAlreadyConnected, "$this$isAlreadyConnected");
        return ($this$isAlreadyConnected instanceof ChargerConnectedBy.Bluetooth) || ($this$isAlreadyConnected instanceof ChargerConnectedBy.Cloud);
    }

    public static final boolean shouldConnectViaBluetooth(PrivorioChargerModel $this$shouldConnectViaBluetooth, ChargerConnectedBy chargerConnectionState, boolean isBluetoothEnabled) {
        Intrinsics.checkNotNullParameter($this$shouldConnectViaBluetooth, "$this$shouldConnectViaBluetooth");
        Intrinsics.checkNotNullParameter(chargerConnectionState, "chargerConnectionState");
        // All three conditions must hold: Bluetooth is enabled, the charger has Bluetooth
        // hardware, and the state is Bluetooth or None. For example, a Bluetooth-capable charger
        // already in the Cloud state returns false.
        return isBluetoothEnabled && $this$shouldConnectViaBluetooth.isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.BLUETOOTH) && ((chargerConnectionState instanceof ChargerConnectedBy.Bluetooth) || (chargerConnectionState instanceof ChargerConnectedBy.None));
    }

    public static final boolean shouldConnectViaCloud(PrivorioChargerModel $this$shouldConnectViaCloud, ChargerConnectedBy chargerConnectionState) {
        Intrinsics.checkNotNullParameter($this$shouldConnectViaCloud, "$this$shouldConnectViaCloud");
        Intrinsics.checkNotNullParameter(chargerConnectionState, "chargerConnectionState");
        // Unlike the Bluetooth check, no on/off switch is consulted. Only the hardware and the
        // state matter, and a charger already in the Bluetooth state returns false.
        return chargerHasCloudCapabilities($this$shouldConnectViaCloud) && ((chargerConnectionState instanceof ChargerConnectedBy.Cloud) || (chargerConnectionState instanceof ChargerConnectedBy.None));
    }

    public static final void trackChargerNotConnected(SdkInternalError $this$trackChargerNotConnected, boolean isCloud) {
        Intrinsics.checkNotNullParameter($this$trackChargerNotConnected, "$this$trackChargerNotConnected");
        // Sends an Error-level trace whose source is Cloud when isCloud is true and Bluetooth
        // otherwise. The error's fields are attached as a string map.
        TrackingKt.track(new Trace.InternalData("Charger not connected", TrackingLevel.Error.INSTANCE, isCloud ? TrackingSource.Cloud.INSTANCE : TrackingSource.Bluetooth.INSTANCE, null, SdkInternalErrorExtensionKt.toStringHashMap($this$trackChargerNotConnected)));
    }
}
