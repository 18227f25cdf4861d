/*
 * Attaches details of the Bluetooth device to a BluetoothError.
 */
package com.privorio.bluetooth.internal.model;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothErrorKt {

    /**
     * Builds a two-entry map, with "bluetooth_rssi" as the device RSSI in text form and
     * "bluetooth_module" as the module type id, and passes it to setPayload. It returns the same
     * error object so the call can be chained.
     */
    public static final BluetoothError addDeviceInfo(BluetoothError $this$addDeviceInfo,
            PrivorioBTDevice device) {
        Intrinsics.checkNotNullParameter($this$addDeviceInfo, "$this$addDeviceInfo");
        Intrinsics.checkNotNullParameter(device, "device");
        $this$addDeviceInfo.setPayload(MapsKt.hashMapOf(new Pair<>("bluetooth_rssi", String.valueOf(device.getRssi())), new Pair<>("bluetooth_module", device.getModuleType().getId())));
        return $this$addDeviceInfo;
    }
}
