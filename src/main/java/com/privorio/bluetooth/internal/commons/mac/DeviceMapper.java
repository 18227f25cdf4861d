/*
 * Converts between the public PrivorioBTDevice and the stored MacDevice record. Going to storage
 * keeps the MAC and the name. Coming back, the MAC is resolved to an Android BluetoothDevice
 * through the system Bluetooth service, and only that device object is carried into the new
 * PrivorioBTDevice.
 */
package com.privorio.bluetooth.internal.commons.mac;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.bluetooth.internal.commons.mac.data.MacDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper to convert [PrivorioBTDevice] to [MacDevice] and vice versa.
 */
public final class DeviceMapper {

    private final Context context;

    public DeviceMapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final MacDevice toMacDevice(PrivorioBTDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        return new MacDevice(device.getMac(), device.getName());
    }

    public final PrivorioBTDevice toPrivorioBTDevice(MacDevice macDevice) {
        Intrinsics.checkNotNullParameter(macDevice, "macDevice");
        // If the system has no Bluetooth service or no adapter, the chain yields null, and a
        // PrivorioBTDevice is still built around a null device instead of failing.
        BluetoothManager bleManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bleManager != null ? bleManager.getAdapter() : null;
        // Android's getRemoteDevice throws IllegalArgumentException when the stored string is not
        // a valid MAC address.
        BluetoothDevice bluetoothDevice = bluetoothAdapter != null ? bluetoothAdapter.getRemoteDevice(macDevice.getMac()) : null;
        return new PrivorioBTDevice(bluetoothDevice, 0, null, 0L);
    }

}
