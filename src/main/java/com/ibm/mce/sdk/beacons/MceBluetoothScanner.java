/*
 * Runs Bluetooth LE scans in repeated cycles inside a service, and passes each found device, its
 * signal strength and its raw advertisement bytes to registered listeners. Each cycle is a chain
 * of ScannerTask runnables on the service handler: startScan2 starts a scan and posts a stopScan
 * task, then stopScan2 stops it and scheduleNextScan posts the next startScan task. The static
 * foreground flag chooses the scan and pause lengths. The chain ends and the service stops itself
 * once location or the scanner setting is off. The static flags, the instance reference and the
 * listener list are shared by static callers and the running service, and the list doubles as the
 * lock for startup and task creation.
 */
package com.ibm.mce.sdk.beacons;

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

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import unnamed.BeaconScanListener;
import unnamed.BeaconUtils;
import unnamed.BluetoothScanStarter;
import unnamed.LocationConfig;
import unnamed.Logger2;
import unnamed.ScanStateReporter;

public class MceBluetoothScanner extends Service
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\nֲ© Copyright Example Vendor 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    /**
     * Set in onStartCommand by the service that starts the first scan. Static starters use it to
     * resume a stalled task, and onStartCommand uses it to tell that service apart from a
     * duplicate.
     */
    public static MceBluetoothScanner instance;

    /**
     * Callbacks run while the scannerListeners lock is held, on whichever thread dispatched them.
     * onNewScanData is delivered only while scanning is true.
     */
    public interface ScannerListener
    {
        public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord);

        public void onScanStart();

        public void onScanEnd(boolean expired);

    }

    /**
     * Callback for the platform LE scanner used from API 21. Batch results are split and fed one
     * at a time through onScanResult, so every result takes the same dispatch path.
     */
    public class ScanResultCallback extends ScanCallback
    {

        @Override
        public void onBatchScanResults(List<ScanResult> results)
        {
            super.onBatchScanResults(results);
            // Dispatch to listeners
            for (ScanResult result : results)
            {
                onScanResult(ScanSettings.MATCH_MODE_AGGRESSIVE, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode)
        {
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback scan failed received: " + errorCode);
            // Dispatch basic implementantions
            super.onScanFailed(errorCode);
            // Stop scanner
            handler.removeCallbacks(pendingTask);
            MceBluetoothScanner.this.stopScan2(false);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback on scan result was called");
            // Dispatch basic implementantions
            super.onScanResult(callbackType, result);
            // Dispatch to scan result
            dispatchScanResult(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        }

    }

    /**
     * Callback used below API 21. It is synchronized on the callback object, so overlapping
     * deliveries are handled one at a time.
     */
    public class LegacyScanCallback implements BluetoothAdapter.LeScanCallback
    {

        @Override
        synchronized public void onLeScan(BluetoothDevice arg0, int arg1, byte[] arg2)
        {
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback old on scan result was called");
            dispatchScanResult(arg0, arg1, arg2);
        }

    }

    /**
     * One-shot runnable for a step of the scan cycle. scheduledTime is a deadline in epoch
     * milliseconds that lets isDue spot a task that has passed its time without running. executed
     * makes a task that is posted twice run only once.
     */
    public static abstract class ScannerTask implements Runnable
    {
        public String name;
        public long scheduledTime;
        public boolean executed;

        public ScannerTask(String name, long scheduledTo)
        {
            super();
            this.name = name;
            this.scheduledTime = scheduledTo;
            this.executed = false;
        }

        @Override
        public synchronized void run()
        {
            try
            {
                // executed is set only after execute returns. If execute throws, the flag stays
                // false, so isDue still reports the task and resumePendingTask can repost it.
                if (!executed)
                {
                    execute();
                    executed = true;
                }
            }
            catch (Throwable t)
            {
                Logger2.warn("@Location.@Bluetooth.@Scanner", "Scanner task " + name + " failed", t);
            }
        }

        /**
         * True only for a task that has not run and whose scheduledTime has passed. Schedulers set
         * that time 1000 ms after the post delay, so a task counts as overdue only once it is a
         * second late.
         */
        public synchronized boolean isDue()
        {
            return (!executed && scheduledTime < System.currentTimeMillis());
        }

        public abstract void execute();


        @Override
        public String toString()
        {
            return "ScannerTask{" +
                    "name='" + name + '\'' +
                    ", scheduledTo=" + (scheduledTime - System.currentTimeMillis()) +
                    ", executed=" + executed +
                    '}';
        }

    }

    /**
     * Listeners are unique by class, and the list is also the monitor for the startup check in
     * startBluetoothScanner and for task creation in scheduleNextScan.
     */
    public static final List<ScannerListener> scannerListeners = new LinkedList<ScannerListener>();
    /**
     * Selects the foreground interval, duration and low-latency mode. It is read each time a scan
     * or pause is scheduled, so a change takes effect from the next one.
     */
    public static boolean foreground = false;
    /**
     * True from dispatchScanStart until dispatchScanEnd or a stop path. Results arriving while it
     * is false are dropped.
     */
    public static boolean scanning = false;
    /**
     * Set under the listeners lock by startBluetoothScanner just before it starts the service, and
     * cleared in onDestroy. While it is true, further start calls only resume the pending task.
     */
    public static boolean alive = false;

    public BluetoothAdapter bluetoothAdapter;
    public ScanResultCallback scanCallback;
    public LegacyScanCallback legacyScanCallback;
    /**
     * Marks an instance told to stop itself because another instance owns scanning or the scanner
     * is off. Its onDestroy leaves the shared scanning flag alone.
     */
    public boolean startedInVane = false;

    public Handler handler;
    /**
     * The one start or stop task currently posted. It is replaced whenever a task is scheduled and
     * cleared when location is disabled.
     */
    public ScannerTask pendingTask;

    @Override
    @Nullable
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Initialize
        Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service created " + this);
        // Services are created on the main thread, so this handler, and every scan task posted on
        // it, runs on the main looper.
        handler = new Handler();
        // The new-API callback exists only when the class probe and API level allow it; the legacy
        // callback is always created.
        if (isLeScannerAvailable())
        {
            scanCallback = new ScanResultCallback();
        }
        legacyScanCallback = new LegacyScanCallback();
        // A null adapter, meaning no Bluetooth hardware, makes onStartCommand stop the service.
        ensureAdapter();
    }

    @Override
    public void onDestroy()
    {
        // Update state
        alive = false;
        Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service destroyed " + alive + ", " + scanning + " [" + this + "]");
        // Removes the pending start or stop task, so no step of the cycle runs on a destroyed
        // service.
        handler.removeCallbacksAndMessages(null);
        try
        {
            if (bluetoothAdapter != null)
            {
                if (Build.VERSION.SDK_INT < 21)
                    bluetoothAdapter.stopLeScan(legacyScanCallback);
                else if (bluetoothAdapter.getBluetoothLeScanner() != null)
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scan could not be stopped on destroy [" + this + "]");
        }
        // Destroying a duplicate instance must not clear the flag owned by the instance that is
        // scanning.
        if (!startedInVane)
            scanning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service start command [" + this + "]");
        // Start perodic scanning
        if (bluetoothAdapter == null)
        {
            scanning = false;
            // Without an adapter no scan can run, so the service asks not to be restarted and
            // stops itself one second later.
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    stopSelf();
                }
            }, 1000);
            return START_NOT_STICKY;
        }
        // Start first scan
        else if (!scanning && BeaconUtils.isScannerEnabled(getApplicationContext()))
        {
            // Recording this instance lets later start commands to it return early, and lets
            // static starters reach its pending task.
            instance = this;
            startScan2();
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service starting scan " + this);
            // Start scanner verifier
            BeaconsVerifier.startVerifier(getApplicationContext());
            return START_STICKY;
        }
        // Started again by the scanning instance itself - keep scanning
        else if (scanning && instance == this)
        {
            return START_STICKY;
        }
        // Stop as no need for service
        else
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service was started in vane while scanning is " + scanning + " scanner enabled is " + BeaconUtils.isScannerEnabled(getApplicationContext()) + " [" + this + "]");
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Stopping void scanner service [" + MceBluetoothScanner.this + "]");
                    stopSelf();
                }
            }, 1000);
            startedInVane = true;
            return START_NOT_STICKY;
        }
    }

    static public boolean isAlive()
    {
        return alive;
    }

    static public void addScannerListener(ScannerListener listener)
    {
        synchronized (scannerListeners)
        {
            for (ScannerListener current: scannerListeners)
            {
                // Avoid duplication
                if (current.getClass().equals(listener.getClass()))
                {
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Listener class " + listener.getClass() + " already exists - aborting addition");
                    return;
                }
            }
            scannerListeners.add(listener);
        }
    }

    static public boolean isLeScannerAvailable()
    {
        Logger2.debug("@Location.@Bluetooth.@Scanner", "Checking is new API: " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
        boolean result = false;
        // Check for available scanner API
        try
        {
            // The class probe guards against platforms that lack the LE scanner classes; any
            // exception leaves the result false.
            Class.forName("android.bluetooth.le.ScanSettings");
            result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        } catch (Exception cnfEx)
        {
        }
        return result;
    }

    static public void dispatchScanResult(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
        // Dispatch to listeners
        if (scanning)
        {
            synchronized (scannerListeners)
            {
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback on scan result is being dispatched");
                for (ScannerListener listener: scannerListeners)
                {
                    listener.onNewScanData(device, rssi, scanRecord);
                }
            }
        }
    }

    static public void dispatchScanStart()
    {
        Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback start scan was called");
        // Set before notifying, so listeners and result dispatch already see the scan as running.
        scanning = true;
        // Dispatch to listeners
        synchronized (scannerListeners)
        {
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback start scan is being dispatched");
            for (ScannerListener listener: scannerListeners)
            {
                listener.onScanStart();
            }
        }
    }

    static public void dispatchScanEnd(boolean expired)
    {
        Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback stop scan was called " + expired);
        // Cleared before notifying, so results that arrive during onScanEnd are dropped.
        scanning = false;
        // Dispatch to listeners
        synchronized (scannerListeners)
        {
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback stop scan is being dispatched");
            for (ScannerListener listener: scannerListeners)
            {
                listener.onScanEnd(expired);
            }
        }
    }

    public static void setForeground(boolean value)
    {
        foreground = value;
    }

    static public void startBluetoothScanner(Context context)
    {
        // From API 21 the start is handed to BluetoothScanStarter, and none of the checks below
        // run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Using new bluetooth scanner");
            BluetoothScanStarter.start(context);
            return;
        }
        // Start scanner if needed
        try
        {
            // If bluetooth is supported and enabled - start required service
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner start was called while scanner is (" + (alive ? "alive" : "not alive") + ")");
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner passed init stage 1");
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner passed init stage 2");
            // Validate bluetooth support first
            if (bluetoothAdapter == null)
            {
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Can't start bluetooth scanner - bluetooth is not supported");
            } else
            {
                Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner passed init stage 3: " + BeaconUtils.isScannerEnabled(context));
                // Start service if it doesn't exists
                if (BeaconUtils.isScannerEnabled(context))
                {
                    // Scanner already alive - ensure pending task start
                    if (alive)
                    {
                        Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner is already alive - quiting");
                        if (instance != null)
                        {
                            Logger2.debug("@Location.@Bluetooth.@Scanner", "Verifying last task not in sync");
                            instance.resumePendingTask();
                        } else
                        {
                            Logger2.debug("@Location.@Bluetooth.@Scanner", "Last task verified before quiting");
                        }
                        return;
                    }
                    // Check again under the listeners lock
                    else
                    {
                        synchronized (scannerListeners)
                        {
                            Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner is not alive now");
                            if (MceBluetoothScanner.isAlive())
                            {
                                Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner is already alive in sync - quiting");
                                if (instance != null)
                                {
                                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Verifying last task in sync");
                                    instance.resumePendingTask();
                                } else
                                {
                                    Logger2.debug("@Location.@Bluetooth.@Scanner", "No service instance before quiting");
                                }
                                return;
                            }
                            // Before starting service, indicate it is alive in SYNC block to avoid more then one scanner task from same App.
                            else
                            {
                                Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner is not alive in sync");
                                alive = true;
                            }
                        }
                    }
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner passed init stage 4");
                    // Add beacon listener
                    addScannerListener(new BeaconScanListener(context));
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Starting bluetooth scanner service");
                    Intent startBeaconsServiceIntent = new Intent();
                    startBeaconsServiceIntent.setClass(context, MceBluetoothScanner.class);
                    try
                    {
                        // startService throws where background starts are not allowed, so above
                        // API 25 the start is retried as a foreground service.
                        context.startService(startBeaconsServiceIntent);
                    }
                    catch (Exception ex)
                    {
                        if (Build.VERSION.SDK_INT > 25)
                            context.startForegroundService(startBeaconsServiceIntent);
                    }
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner passed init stage 5");
                }
            }
        } catch (Throwable t)
        {
            // Any failure, including a missing Bluetooth system service, is logged rather than
            // passed to the caller.
            Logger2.error("@Location.@Bluetooth.@Scanner", "Error in scanner startup", t);
        }
    }

    // Internal scanning implementantion

    public void scheduleNextScan()
    {
        // Posts the next startScan task after the foreground or background interval, or stops the
        // service when the scanner setting is off. For example, a 5000 ms interval becomes a 5001
        // ms post delay with scheduledTime 6001 ms ahead. resumePendingTask therefore treats the
        // task as stalled only after an extra second.
        if (BeaconUtils.isScannerEnabled(getApplicationContext()))
        {
            // Schedule next scan
            long timeToWait = (foreground ? BeaconUtils.getForegroundScanInterval(getApplicationContext()) : BeaconUtils.getBackgroundScanInterval(getApplicationContext()));
            timeToWait += 1;
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service scheduling next scan after " + timeToWait + " [" + this + "]");
            synchronized (scannerListeners)
            {
                pendingTask = new ScannerTask("startScan", System.currentTimeMillis() + timeToWait + 1000)
                {
                    @Override
                    public void execute()
                    {
                        Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]");
                        MceBluetoothScanner.this.startScan2();
                    }
                };
                handler.postDelayed(pendingTask, timeToWait);
            }
        } else
        {
            // Clearing scanning here lets a later onStartCommand begin a new cycle instead of
            // being treated as a duplicate.
            scanning = false;
            stopSelf();
        }
    }

    /**
     * From API 21, an adapter whose LE scanner is null, which the platform returns while Bluetooth
     * is off, is fetched again, so the scanner becomes available once Bluetooth is back on. Below
     * API 21 an existing adapter is kept. The result is null on devices without Bluetooth.
     */
    public final BluetoothAdapter ensureAdapter()
    {
        // Lollipop onward scanner API
        Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service verifying bluetooth adapter " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null)
            {
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service adapter already exists");
            } else
            {
                bluetoothAdapter = ((BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service created new adapter " + bluetoothAdapter + " , " + (bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null));
            }
        } else
        {
            // Old API scanner
            if (bluetoothAdapter != null)
            {
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service adapter already exists");
            } else
            {
                bluetoothAdapter = ((BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service created new adapter " + bluetoothAdapter);
            }
        }
        return bluetoothAdapter;
    }

    /**
     * Reposts the current task only when it is overdue and has not run, so a task still inside its
     * normal delay is not doubled. If the original post later fires as well, the executed flag
     * stops the second run.
     */
    public final void resumePendingTask()
    {
        Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Verifying pending scanner task...");
        if (pendingTask != null && pendingTask.isDue())
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Reactivating pending scanner task... " + pendingTask);
            handler.post(pendingTask);
        } else
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Pending scanner task verified: " + pendingTask);
        }
    }

    /**
     * Begins one scan: it notifies listeners, starts the adapter scan in the mode chosen by
     * foreground, and posts a stopScan task after the scan duration. When Bluetooth is off, or
     * turns off during the start, the scan is reported as ended but not expired and the next start
     * is scheduled instead.
     */
    public void startScan2()
    {
        // stopSelf does not return, so the method returns explicitly once location is disabled.
        if (!LocationConfig.isLocationEnabled(getApplicationContext()))
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Location was disabled, quiting...");
            pendingTask = null;
            scanning = false;
            stopSelf();
            return;
        }
        // Mark scanning and notify listeners
        scanning = true;
        // Listeners get onScanStart even if Bluetooth turns out to be off; in that case
        // onScanEnd(false) follows right away.
        dispatchScanStart();
        Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner start scan was called [" + this + "]");
        // Start scan
        if (bluetoothAdapter == null)
        {
            ensureAdapter();
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service starting scan " + bluetoothAdapter + " [" + this + "]");
            if (Build.VERSION.SDK_INT < 21)
            {
                bluetoothAdapter.startLeScan(legacyScanCallback);
                ScanStateReporter.instance.reportScanState(getApplicationContext(), true, null);
            } else
            {
                ScanSettings.Builder scanSetting = new ScanSettings.Builder();
                if (foreground)
                {
                    // Indicate the type of scan we want to perform
                    scanSetting.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                } else
                {
                    scanSetting.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                }
                try
                {
                    // An empty filter list reports every advertisement. getBluetoothLeScanner
                    // returns null while Bluetooth is off, which surfaces as the
                    // NullPointerException handled below.
                    bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), scanSetting.build(), scanCallback);
                    ScanStateReporter.instance.reportScanState(getApplicationContext(), true, null);
                }
                catch (NullPointerException npe)
                {
                    ScanStateReporter.instance.reportScanState(getApplicationContext(), false, "not_determined");
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth disabled during start operation [" + this + "]");
                    dispatchScanEnd(false);
                    // Bluetooth was switched off during operation - schedule next scan
                    scheduleNextScan();
                    return;
                }
            }
            // Schedule the scan stop
            long timeToWait = (foreground ? BeaconUtils.getForegroundScanDuration(getApplicationContext()) : BeaconUtils.getBackgroundScanDuration(getApplicationContext()));
            // For example, a 10000 ms duration posts the stop after 10001 ms, with scheduledTime
            // 11001 ms ahead.
            timeToWait += 1;
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service stop scan was scheduled in " + timeToWait);
            pendingTask = new ScannerTask("stopScan", System.currentTimeMillis() + timeToWait + 1000)
            {
                @Override
                public void execute()
                {
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this + "]");
                    MceBluetoothScanner.this.stopScan2(true);
                }
            };
            handler.postDelayed(pendingTask, timeToWait);
        } else
        {
            ScanStateReporter.instance.reportScanState(getApplicationContext(), false, "bluetooth_off");
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Scan can't be done - bluetooth is not enabled. Scheduling next scan");
            dispatchScanEnd(false);
            scheduleNextScan();
        }
    }

    /**
     * Ends the current scan and, unless location is off, always ends by scheduling the next start.
     * expired is true when the stop task ran after the full duration and false after a scan
     * failure. Listeners get onScanEnd only when the adapter is enabled.
     */
    public void stopScan2(boolean expired)
    {
        // As in startScan2, stopSelf does not return, so the method returns explicitly.
        if (!LocationConfig.isLocationEnabled(getApplicationContext()))
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Location was disabled, quiting...");
            pendingTask = null;
            scanning = false;
            stopSelf();
            return;
        }
        Logger2.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service stop scan was called [" + this + "]");
        // Stop scan
        ensureAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service stop scan is required [" + this + "]");
            // Cleared before the adapter is stopped, so results still arriving are dropped by
            // dispatchScanResult.
            scanning = false;
            dispatchScanEnd(expired);
            Logger2.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service stopping scan [" + this + "]");
            if (Build.VERSION.SDK_INT < 21)
            {
                try
                {
                    bluetoothAdapter.stopLeScan(legacyScanCallback);
                }
                catch (Exception e)
                {
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth disabled during stop operation [" + this + "]");
                }
            } else
            {
                try
                {
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                }
                catch (Exception e)
                {
                    Logger2.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth disabled during stop operation [" + this + "]");
                }
            }
            // Schedule next scan
            scheduleNextScan();
        } else
        {
            // Schedule next scan
            scheduleNextScan();
        }
    }
}
