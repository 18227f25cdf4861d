package com.privorio.bluetooth.external.wrapper;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.bluetooth.internal.model.BluetoothError;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Wrapper of the BleManager library.
 */
public interface BleManagerWrapper {

    /**
     * Connects with the [device].
     * @param device is the device that we want to connect with.
     * @param onConnected is the callback that will be called when the device is connected.
     * @param onConnectionError is the callback that will be called when an error occurred.
     * @param onDisconnected is the callback that will be called when the device is disconnected.
     * @param onConnectionLost is the callback that will be called when the device is lost.
     */
    void connect(PrivorioBTDevice device, 
                 Function0<Unit> onConnected,
                 Function2<? super PrivorioBTDevice, ? super BluetoothError, Unit> onConnectionError,
                 Function1<? super PrivorioBTDevice, Unit> onDisconnected,
                 Function1<? super PrivorioBTDevice, Unit> onConnectionLost);

    /**
     * Disconnects with the [device].
     * @param device is the device that we want to disconnect with.
     */
    void disconnect(PrivorioBTDevice device);

    /**
     * Disconnects with all the connected devices.
     */
    void disconnectAllDevices();

    /**
     * Returns if the bluetooth is enabled.
     * @return [Boolean] that indicates if the bluetooth is enabled.
     */
    boolean isBluetoothEnabled();

    /**
     * Returns if the location services are enabled.
     * @return [Boolean] that indicates if the location services are enabled.
     */
    boolean isLocationServicesEnabled();

    /**
     * Returns if the location permission is granted.
     * @return [Boolean] that indicates if the location permission is granted.
     */
    boolean isLocationPermissionGranted();

    /**
     * Returns if the device is connected.
     * @param device is the device that we want to check if it's connected.
     * @return [Boolean] that indicates if the device is connected.
     */
    boolean isConnected(PrivorioBTDevice device);

    /**
     * Starts the scan.
     * @param filter is the filter that we want to apply.
     * @param onScanStateChanged is the callback that will be called when the state of the scan changes.
     * @param onScanResult is the callback that will be called when a device is found.
     * @param onScanFinished is the callback that will be called when the scan is finished.
     */
    void startScan(
            UUID[] filter,
            Function1<? super Boolean, Unit> onScanStateChanged,
            Function1<? super PrivorioBTDevice, Unit> onScanResult,
            Function1<? super List<PrivorioBTDevice>, Unit> onScanFinished);

    /**
     * Stops the scan.
     */
    void stopScan();

    /**
     * Writes data in the [characteristic] of the [service] of the [device].
     * @param device is the device that we want to write data.
     * @param service is the service that we want to write data.
     * @param characteristic is the characteristic that we want to write data.
     * @param data is the data that we want to write.
     * @param onDataWritten is the callback that will be called when data was written.
     * @param onFail is the callback that will be called when an error occurred.
     */
    void write(PrivorioBTDevice device,
               String service,
               String characteristic,
               String data,
               Function3<? super Integer, ? super Integer, ? super byte[], Unit> onDataWritten,
               Function1<? super BluetoothError, Unit> onFail);

    /**
     * Reads data from the [characteristic] of the [service] of the [device].
     * @param device is the device that we want to read data.
     * @param service is the service that we want to read data.
     * @param characteristic is the characteristic that we want to read data.
     * @param onDataRead is the callback that will be called when data was read.
     * @param onFail is the callback that will be called when an error occurred.
     */
    void read(PrivorioBTDevice device,
              String service,
              String characteristic,
              Function1<? super byte[], Unit> onDataRead,
              Function1<? super BluetoothError, Unit> onFail);

    /**
     * Starts notifications in the [characteristic] of the [service] of the [device].
     * @param device is the device that we want to start notifications.
     * @param service is the service that we want to start notifications.
     * @param characteristic is the characteristic that we want to start notifications.
     * @param onSubscribed is the callback that will be called when the notifications are started.
     * @param onFail is the callback that will be called when an error occurred.
     * @param onValue is the callback that will be called when data is received.
     */
    void startNotify(PrivorioBTDevice device,
                     String service,
                     String characteristic,
                     Function0<Unit> onSubscribed,
                     Function1<? super BluetoothError, Unit> onFail,
                     Function1<? super byte[], Unit> onValue);

    /**
     * Stops notifications in the [characteristic] of the [service] of the [device].
     * @param device is the device that we want to stop notifications.
     * @param service is the service that we want to stop notifications.
     * @param characteristic is the characteristic that we want to stop notifications.
     */
    void stopNotify(PrivorioBTDevice device,
                    String service,
                    String characteristic);

}
