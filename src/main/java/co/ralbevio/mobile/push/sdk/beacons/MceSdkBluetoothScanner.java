/*
 * Runs Android Bluetooth LE scans and passes scan events on to registered listeners. startScan
 * first tells every listener the scan has begun, then gets an enabled adapter and starts an
 * unfiltered scan whose results arrive in the inner ScannerCallback. Each result is forwarded to
 * all listeners through sendScanData. stopScan tells listeners the scan ended, empties the
 * listener list and stops the scan with the same callback instance. A scan failure removes any
 * pending post of the finish task from the shared handler and runs that task at once, marked
 * unsuccessful.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class MceSdkBluetoothScanner implements SdkTags {
    private static final String TAG = "@Location.@Bluetooth.@Scanner";
    // Listeners notified of scan start, scan data and scan end
    private final List<MceBluetoothScanner.BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList();
    /**
     * Finish task that onScanFailed removes from scanHandler and runs directly; it also serves as
     * the lock for that step.
     */
    private BluetoothScanFinishTask scanFinishTask;
    /**
     * Created once per scanner, so the same instance reaches both startScan and stopScan on the LE
     * scanner, which is how Android identifies the scan to stop.
     */
    private MceSdkBluetoothScanner.ScannerCallback scannerCallback;
    private Context context;
    /**
     * Looked up again on every startScan and stopScan, so a change in Bluetooth state between the
     * two calls is seen.
     */
    private BluetoothAdapter bluetoothAdapter;
    private Handler scanHandler;

    public MceSdkBluetoothScanner(Context context, Handler scanHandler, BluetoothScanFinishTask scanFinishTask) {
        this.context = context;
        this.scanHandler = scanHandler;
        this.scanFinishTask = scanFinishTask;
        this.scannerCallback = new MceSdkBluetoothScanner.ScannerCallback();
    }

    /**
     * Returns null in three cases: no BluetoothManager service, no adapter on the device (a null
     * adapter passes the enabled check and is returned as is), or an adapter that is switched off.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        Logger.v(TAG, "Getting bluetooth adapter", "Bcn");
        android.bluetooth.BluetoothManager bluetoothManager =
            (android.bluetooth.BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Logger.d(TAG, "Got null bluetooth adapter", "Bcn");
            return null;
        } else {
            BluetoothAdapter adapter = bluetoothManager.getAdapter();
            if (adapter != null && !adapter.isEnabled()) {
                Logger.d(TAG, "Bluetooth is disabled, returning null adapter", "Bcn");
                return null;
            } else {
                return adapter;
            }
        }
    }

    /**
     * Deduplicates by runtime class, not by identity: a listener whose class is already registered
     * is dropped even if it is a different object, so at most one listener per class is held.
     */
    public void addScannerListener(MceBluetoothScanner.BluetoothScannerListener listener) {
        synchronized (SCANNER_LISTENERS) {
            for (MceBluetoothScanner.BluetoothScannerListener currentListener : SCANNER_LISTENERS) {
                if (currentListener.getClass().equals(listener.getClass())) {
                    Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition", "Bcn");
                    return;
                }
            }
            SCANNER_LISTENERS.add(listener);
        }
    }

    /**
     * Holds the list lock while every listener handles the data, so addScannerListener waits until
     * dispatch is done.
     */
    public void sendScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback on scan result is being dispatched", "Bcn");
            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onNewScanData(device, rssi, scanRecord);
            }
        }
    }

    public void sendStartScan() {
        Logger.v(TAG, "Bluetooth callback start scan was called", "Bcn");
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback start scan is being dispatched", "Bcn");
            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onScanStart();
            }
        }
    }

    /**
     * After notifying, the list is cleared, so each registration covers one scan and listeners
     * must be added again to hear about the next one.
     */
    public void sendStopScan(boolean scanSuccessful) {
        Logger.v(TAG, "Bluetooth callback stop scan was called " + scanSuccessful, "Bcn");
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback stop scan is being dispatched", "Bcn");
            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onScanEnd(scanSuccessful);
            }
            SCANNER_LISTENERS.clear();
        }
    }

    public boolean startScan(boolean lowLatency) {
        // Listeners are told the scan started before the adapter is checked, so they get
        // onScanStart even when this method then returns false.
        this.sendStartScan();
        Logger.d(TAG, "Bluetooth scanner start scan was called [" + this + "]", "Bcn");
        this.bluetoothAdapter = this.getBluetoothAdapter();
        if (this.bluetoothAdapter == null) {
            return false;
        } else {
            Logger.d(TAG,
                "Bluetooth scanner starting scan " + this.bluetoothAdapter + " [" + this + "]", "Bcn");
            ScanSettings.Builder builder = new ScanSettings.Builder();
            if (lowLatency) {
                Logger.d(TAG, "Bluetooth scanner set to low latency", "Bcn");
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            } else {
                Logger.d(TAG, "Bluetooth scanner set to low power", "Bcn");
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
            }

            try {
                // An empty filter list means no filtering, so every advertisement in range is
                // reported; getBluetoothLeScanner returns null when Bluetooth is off, which the
                // catch below handles if Bluetooth turns off after the enabled check.
                bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList(), builder.build(), this.scannerCallback);
                // Availability is recorded as true only after the platform startScan call returned
                // without throwing.
                BeaconsAvailabilityTracker.INSTANCE.updateAvailability(this.context, true, null);
                return true;
            } catch (NullPointerException e) {
                Logger.d(TAG, "Bluetooth disabled during start operation [" + this + "]", "Bcn");
                return false;
            }
        }
    }

    public void stopScan(boolean scanSuccessful) {
        Logger.d(TAG, "Bluetooth scanner stop scan was called [" + this + "]", "Bcn");
        // Listeners are notified and cleared before the adapter is looked up, so they hear of the
        // end even when Bluetooth is now off and nothing can be stopped.
        this.sendStopScan(scanSuccessful);
        this.bluetoothAdapter = this.getBluetoothAdapter();
        // Both the adapter and its LE scanner can be null once Bluetooth is off; then there is no
        // scan to stop.
        if (this.bluetoothAdapter != null && this.bluetoothAdapter.getBluetoothLeScanner() != null) {
            this.bluetoothAdapter.getBluetoothLeScanner().stopScan(this.scannerCallback);
        }
    }

    /**
     * Receives platform scan results and routes them to the outer scanner's listeners and finish
     * task; the private constructor means only the outer class creates it.
     */
    public class ScannerCallback extends ScanCallback {
        private ScannerCallback() {
        }

        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);

            for (ScanResult scanResult : results) {
                // Each batched result is replayed through onScanResult, so a batch of three
                // results produces three sendScanData calls, the same as three single deliveries.
                this.onScanResult(1 /* ScanSettings.CALLBACK_TYPE_ALL_MATCHES*/, scanResult);
            }
        }

        public void onScanFailed(int errorCode) {
            Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode, "Bcn");
            super.onScanFailed(errorCode);
            // Locking on the finish task keeps the flag change, the removal from scanHandler and
            // the direct run together, so the task runs here with success set to false.
            synchronized (MceSdkBluetoothScanner.this.scanFinishTask) {
                MceSdkBluetoothScanner.this.scanFinishTask.setScanSuccessful(false);
                MceSdkBluetoothScanner.this.scanHandler.removeCallbacks(MceSdkBluetoothScanner.this.scanFinishTask);
                MceSdkBluetoothScanner.this.scanFinishTask.run();
            }
        }

        public void onScanResult(int callbackType, ScanResult result) {
            Logger.v(TAG, "Bluetooth callback on scan result was called", "Bcn");
            super.onScanResult(callbackType, result);
            // Only the device, RSSI and raw advertisement bytes are passed on; the callback type
            // is dropped.
            MceSdkBluetoothScanner.this.sendScanData(
                result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        }
    }
}
