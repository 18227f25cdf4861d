/*
 * An Android Service that runs a repeating Bluetooth LE scan loop and fans results out to
 * statically registered listeners. onStartCommand lets one instance begin scanning. startScan
 * starts the LE scan and posts a stopScan task after the scan duration, and stopScan stops it,
 * notifies listeners and calls scheduleNextScan, which posts the next startScan after the scan
 * interval. The loop alternates this way until locations or the scanner preference are turned off.
 * The flags scanning and foreground and the listener list are static, shared by every instance and
 * the static dispatch methods, while pendingScannerTask holds the task most recently posted;
 * startBluetoothScanner bypasses the service and hands off to the job chain in
 * MceBluetoothScanJob.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class MceBluetoothScanner extends Service implements SdkTags {

    private static final String TAG = "@Location.@Bluetooth.@Scanner";

    /**
     * Shared by all instances and guarded by synchronizing on the list itself, which
     * scheduleNextScan also uses as its lock.
     */
    private static final List<BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<>();

    /**
     * The service that last began scanning from onStartCommand; a later start command is matched
     * against it to tell a repeat from a second instance.
     */
    private static MceBluetoothScanner instance;

    /**
     * Duplicates are detected by runtime class, not by object: a second listener of a class
     * already present is dropped, and the first one keeps receiving callbacks.
     */
    public static void addScannerListener(final BluetoothScannerListener listener) {
        synchronized (SCANNER_LISTENERS) {
            for (BluetoothScannerListener current : SCANNER_LISTENERS) {
                if (current.getClass().equals(listener.getClass())) {
                    Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition", "Bcn");
                    return;
                }
            }
            SCANNER_LISTENERS.add(listener);
        }
    }

    /**
     * Selects low-latency or low-power scan mode and the foreground or background duration and
     * interval; it changes only through setScannerForeground.
     */
    private static boolean foreground = false;
    /**
     * Raised at each scan start and cleared at each stop; while it is false, sendScanData discards
     * incoming results.
     */
    private static boolean scanning = false;
    private static boolean alive = false;

    /**
     * Set on an instance started while another was scanning or while the scanner was disabled, so
     * its onDestroy leaves the shared scanning flag untouched.
     */
    private boolean utilityService = false;

    private static boolean isAlive() {
        return alive;
    }

    /**
     * Reports the LE API as present when the ScanSettings class can be loaded, and treats any
     * exception from the lookup as absent.
     */
    private static boolean isNewApi() {
        Logger.d(TAG, "Checking is new API: " + Build.VERSION.SDK_INT + " " +
                ", 21", "Bcn");

        try {
            Class.forName("android.bluetooth.le.ScanSettings");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Listeners are called while holding the list lock, so results are delivered one batch at a
     * time and never while the list is being changed.
     */
    public static void sendScanData(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        if (!scanning) {
            return;
        }
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback on scan result is being dispatched", "Bcn");
            for (BluetoothScannerListener current : SCANNER_LISTENERS) {
                current.onNewScanData(device, rssi, scanRecord);
            }
        }
    }

    /**
     * The flag is raised before listeners are told, so results that arrive during their
     * onScanStart handling are already dispatched.
     */
    public static void sendStartScan() {
        Logger.v(TAG, "Bluetooth callback start scan was called");
        scanning = true;
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback start scan is being dispatched", "Bcn");
            for (BluetoothScannerListener current : SCANNER_LISTENERS) {
                current.onScanStart();
            }
        }
    }

    public static void sendStopScan(final boolean successful) {
        Logger.v(TAG, "Bluetooth callback stop scan was called " + successful, "Bcn");
        scanning = false;
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback stop scan is being dispatched", "Bcn");
            for (BluetoothScannerListener current : SCANNER_LISTENERS) {
                current.onScanEnd(successful);
            }
        }
    }

    public static void setScannerForeground(final boolean isForeground) {
        foreground = isForeground;
    }

    /**
     * Despite the class it lives in, this only starts the job-based scan chain and does not start
     * this service.
     */
    public static void startBluetoothScanner(final Context context) {
        Logger.d(TAG, "Using new bluetooth scanner", "Bcn");
        MceBluetoothScanJob.initBluetoothScanning(context);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    private BluetoothAdapter bluetoothAdapter;

    private ScannerCallback scannerCallback;
    private KitKatScannerCallback kitKatScannerCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "Bluetooth scanner service created " + this, "Bcn");

        // A Service's onCreate runs on the main thread, so this Handler and every start and stop
        // task posted to it run there.
        scannerTasks = new Handler();

        // Without the LE API scannerCallback stays null.
        if (isNewApi()) {
            scannerCallback = new ScannerCallback();
        }

        kitKatScannerCallback = new KitKatScannerCallback();

        verifyBluetoothAdapter();
    }

    @Override
    public void onDestroy() {
        alive = false;
        Logger.d(TAG, "Bluetooth scanner service destroyed " + alive + ", " + scanning + " [" + this + "]", "Bcn");
        // Removing every pending callback keeps a posted start or stop task from running on the
        // destroyed service.
        scannerTasks.removeCallbacksAndMessages(null);
        // The adapter may be null on a device without Bluetooth, and its LE scanner may be null
        // while Bluetooth is off; the catch covers both.
        try {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
        } catch (Exception ignore) { // adapter or LE scanner may be unavailable
        }
        if (!utilityService) {
            scanning = false;
        }
    }

    /**
     * Fetches the adapter again when none is cached or its LE scanner is null, as happens while
     * Bluetooth is off, and returns it, possibly still null.
     */
    private BluetoothAdapter verifyBluetoothAdapter() {
        Logger.v(TAG, "Bluetooth scanner service verifying bluetooth adapter " + Build.VERSION.SDK_INT + " " +
                ", 21", "Bcn");

        if (bluetoothAdapter == null || bluetoothAdapter.getBluetoothLeScanner() == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();

            Logger.v(TAG, "Bluetooth scanner service created new adapter " + bluetoothAdapter + " , "
                    + (bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null),
                    "Bcn");
        } else {
            Logger.v(TAG, "Bluetooth scanner service adapter already exists", "Bcn");
        }

        return bluetoothAdapter;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.d(TAG, "Bluetooth scanner service start command [" + this + "]", "Bcn");

        // A null adapter means the device has no Bluetooth, so the service clears scanning and
        // stops itself after one second, asking not to be restarted.
        if (bluetoothAdapter == null) {
            scanning = false;

            scannerTasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MceBluetoothScanner.this.stopSelf();
                }
            }, 1000);

            return Service.START_NOT_STICKY;
        }

        // A repeat start command to the instance already scanning keeps it running without
        // restarting the scan.
        if (scanning && instance == this) {
            return Service.START_STICKY;
        }

        // Any other instance arriving while a scan is active, or while the scanner is disabled,
        // becomes a utility service and stops itself after one second.
        if (scanning || !IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
            Logger.d(TAG, "Bluetooth scanner service was started in vane while scanning is " + scanning +
                    " scanner enabled is " + IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext()) + " [" + this + "]", "Bcn");

            utilityService = true;

            scannerTasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "Stopping void scanner service [" + MceBluetoothScanner.this + "]", "Bcn");

                    MceBluetoothScanner.this.stopSelf();
                }
            }, 1000);

            return Service.START_NOT_STICKY;
        }

        // Recorded before scanning starts so later start commands can match it in the check above.
        instance = this;
        startScan();
        Logger.v(TAG, "Bluetooth scanner service starting scan " + this, "Bcn");

        BeaconsVerifier.startVerifier(getApplicationContext());
        return Service.START_STICKY;
    }

    public void scheduleNextScan() {
        // Turning the scanner preference off ends the loop here instead of posting another start.
        if (!IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
            scanning = false;
            stopSelf();
            return;
        }

        // Adding 1 ms means a foreground interval of 10000 posts the next start after 10001 ms.
        long scanInterval = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(getApplicationContext()) : IBeaconsPreferences.getBluetoothBackgroundScanInterval(getApplicationContext()));
        Logger.d(TAG, "[qamark] Bluetooth scanner service scheduling next scan after " + scanInterval + " [" + this + "]", "Bcn");

        synchronized (SCANNER_LISTENERS) {
            // scheduledTo sits one second past the posted delay, so shouldReRun treats the task as
            // overdue only when it is more than a second late; posted at time t with a 10001 ms
            // delay, it counts as overdue after t + 11001.
            pendingScannerTask = new ScannerTask("startScan", System.currentTimeMillis() + scanInterval + 1000) {
                @Override
                public void runTask() {
                    Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]", "Bcn");
                    startScan();
                }
            };

            scannerTasks.postDelayed(pendingScannerTask, scanInterval);
        }
    }

    private ScannerTask pendingScannerTask;

    /**
     * Runs its work at most once: executed is set only after runTask returns normally, so posting
     * the same object again is harmless after success, but a task that threw can run again.
     */
    public static abstract class ScannerTask implements Runnable {

        public ScannerTask(final String name, final long scheduledTo) {
            this.name = name;
            this.scheduledTo = scheduledTo;
            this.executed = false;
        }

        private String name;
        private long scheduledTo;
        private boolean executed;

        @Override
        public synchronized void run() {
            try {
                if (!executed) {
                    runTask();
                    executed = true;
                }
            } catch (Throwable tr) {
                Logger.e(TAG, "Scanner task " + name + " failed", tr, "Bcn");
            }
        }

        /**
         * True only when the task has not run and its scheduledTo time has passed.
         */
        public synchronized boolean shouldReRun() {
            return !executed && scheduledTo < System.currentTimeMillis();
        }

        public abstract void runTask();

        @Override
        public String toString() {
            // Shows the milliseconds left until scheduledTo, which turn negative once the task is
            // overdue.
            return "ScannerTask{" +
                    "name='" + name + '\'' +
                    ", scheduledTo=" + (scheduledTo - System.currentTimeMillis()) +
                    ", executed=" + executed +
                    '}';
        }
    }

    /**
     * Posts an overdue, unexecuted task for immediate execution; ScannerTask's executed guard
     * keeps a late original and this repost from both doing the work.
     */
    private void verifyLastTask() {
        Logger.d(TAG, "[qamark] Verifying pending scanner task...", "Bcn");

        if (pendingScannerTask != null && pendingScannerTask.shouldReRun()) {
            Logger.d(TAG, "[qamark] Reactivating pending scanner task... " + pendingScannerTask, "Bcn");
            scannerTasks.post(pendingScannerTask);
        } else {
            Logger.d(TAG, "[qamark] Pending scanner task verified: " + pendingScannerTask, "Bcn");
        }

    }

    private Handler scannerTasks;

    public void startScan() {

        // Location being off ends the loop entirely: the pending task is forgotten, scanning is
        // cleared and the service stops.
        if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
            Logger.d(TAG, "[qamark] Location was disabled, quiting...", "Bcn");
            pendingScannerTask = null;
            scanning = false;
            stopSelf();
            return;
        }

        // Listeners get onScanStart even if Bluetooth turns out to be off, followed at once by
        // onScanEnd(false) from the branch below.
        scanning = true;
        sendStartScan();

        Logger.d(TAG, "[qamark] Bluetooth scanner start scan was called [" + this + "]", "Bcn");

        if (bluetoothAdapter == null) {
            verifyBluetoothAdapter();
        }

        // Foreground scans use low latency and background scans use low power.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Logger.d(TAG, "[qamark] Bluetooth scanner service starting scan " + bluetoothAdapter + " [" + this + "]", "Bcn");
            ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
            if (foreground) {
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            } else {
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
            }
            try {
                // An empty filter list applies no filtering, so every advertisement seen is
                // reported to scannerCallback.
                bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), scanSettingsBuilder.build(), scannerCallback);
                BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), true, null);
            } catch (NullPointerException ignore) {
                BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "not_determined");
                // getBluetoothLeScanner() may be null in the middle of this process
                Logger.d(TAG, "[qamark] Bluetooth disabled during start operation [" + this + "]", "Bcn");
                sendStopScan(false);
                scheduleNextScan();
                return;
            }

            // The same 1 ms offset as the interval, so a stored duration of 0 still waits 1 ms
            // before stopping.
            long scanDuration = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(getApplicationContext()) : IBeaconsPreferences.getBluetoothBackgroundScanDuration(getApplicationContext()));

            Logger.v(TAG, "[qamark] Bluetooth scanner service stop scan was scheduled in " + scanDuration, "Bcn");
            // scheduledTo adds the same one-second grace as in scheduleNextScan before shouldReRun
            // considers this stop overdue.
            pendingScannerTask = new ScannerTask("stopScan", System.currentTimeMillis() + scanDuration + 1000) {
                @Override
                public void runTask() {
                    Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this + "]", "Bcn");
                    stopScan(true);
                }
            };

            scannerTasks.postDelayed(pendingScannerTask, scanDuration);
        } else {
            BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "bluetooth_off");
            Logger.v(TAG, "Scan can't be done - bluetooth is not enabled. Scheduling next scan", "Bcn");
            sendStopScan(false);
            scheduleNextScan();
        }
    }

    /**
     * Whatever the adapter state, this ends by scheduling the next startScan, which keeps the
     * start and stop alternation going.
     */
    public void stopScan(final boolean successful) {

        if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
            Logger.d(TAG, "[qamark] Location was disabled, quiting...", "Bcn");
            pendingScannerTask = null;
            scanning = false;
            stopSelf();
        }

        Logger.d(TAG, "Bluetooth scanner service stop scan was called [" + this + "]", "Bcn");
        verifyBluetoothAdapter();

        // The scan is stopped and listeners are told only while the adapter is enabled.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Logger.d(TAG, "[qamark] Bluetooth scanner service stop scan is required [" + this + "]", "Bcn");
            scanning = false;
            sendStopScan(successful);

            Logger.v(TAG, "Bluetooth scanner service stopping scan [" + this + "]", "Bcn");
            try {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);

            } catch (Exception ignore) { // getBluetoothLeScanner() may be null in the middle of this process
                Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]", "Bcn");
            }
        }

        scheduleNextScan();
    }

    /**
     * onScanStart opens each cycle and onNewScanData delivers each result. onScanEnd closes the
     * cycle with true for a timed stop and false when Bluetooth was off, became unavailable, or
     * the scan failed.
     */
    public interface BluetoothScannerListener {
        void onScanStart();

        void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanEnd(boolean successful);

    }

    /**
     * Adapts the legacy adapter callback to sendScanData; onLeScan is synchronized on the callback
     * object, so legacy results are forwarded one at a time.
     */
    public class KitKatScannerCallback implements BluetoothAdapter.LeScanCallback {
        private KitKatScannerCallback() {
        }

        @Override
        public synchronized void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            Logger.v(TAG, "Bluetooth callback old on scan result was called", "Bcn");
            sendScanData(device, rssi, scanRecord);
        }
    }

    public class ScannerCallback extends ScanCallback {
        private ScannerCallback() {
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Each batched result is sent again through onScanResult, so listeners receive batched
            // and single results the same way.
            for (ScanResult result : results) {
                this.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode, "Bcn");
            super.onScanFailed(errorCode);
            // Removing the posted stop task first keeps it from firing during the next cycle once
            // stopScan(false) has scheduled a new start.
            scannerTasks.removeCallbacks(pendingScannerTask);
            stopScan(false);
        }

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            Logger.v(TAG, "Bluetooth callback on scan result was called", "Bcn");
            super.onScanResult(callbackType, result);
            sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        }
    }
}
