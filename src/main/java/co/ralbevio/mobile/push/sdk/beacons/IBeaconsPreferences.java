package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * iBeacon settings (the proximity UUID and the scan timing, in seconds) and the scanner's state.
 */
public class IBeaconsPreferences extends Preferences {

    private static final String BEACONS_UUID = "beaconsUUID";
    private static final String FOREGROUND_SCAN_DURATION = "bluetoothForegroundScanDuration";
    private static final String FOREGROUND_SCAN_INTERVAL = "bluetoothForegroundScanInterval";
    private static final String BACKGROUND_SCAN_DURATION = "bluetoothBackgroundScanDuration";
    private static final String BACKGROUND_SCAN_INTERVAL = "bluetoothBackgroundScanInterval";
    private static final String NEXT_SCAN_TIME = "bluetoothNextScanTime";
    private static final String CURRENT_SCAN_ID = "currentBluetoothScanId";
    private static final String SCANNER_ENABLED = "bluetoothScannerEnabled";

    public static String getBeaconsUUID(Context context) {
        return getString(context, BEACONS_UUID, null);
    }

    public static void setBeaconsUUID(Context context, String uuid) {
        setString(context, BEACONS_UUID, uuid);
    }

    public static int getBluetoothForegroundScanDuration(Context context) {
        return getInt(context, FOREGROUND_SCAN_DURATION, 5);
    }

    public static void setBluetoothForegroundScanDuration(Context context, int seconds) {
        setInt(context, FOREGROUND_SCAN_DURATION, seconds);
    }

    public static int getBluetoothForegroundScanInterval(Context context) {
        return getInt(context, FOREGROUND_SCAN_INTERVAL, 30);
    }

    public static void setBluetoothForegroundScanInterval(Context context, int seconds) {
        setInt(context, FOREGROUND_SCAN_INTERVAL, seconds);
    }

    public static int getBluetoothBackgroundScanDuration(Context context) {
        return getInt(context, BACKGROUND_SCAN_DURATION, 30);
    }

    public static void setBluetoothBackgroundScanDuration(Context context, int seconds) {
        setInt(context, BACKGROUND_SCAN_DURATION, seconds);
    }

    public static int getBluetoothBackgroundScanInterval(Context context) {
        return getInt(context, BACKGROUND_SCAN_INTERVAL, 300);
    }

    public static void setBluetoothBackgroundScanInterval(Context context, int seconds) {
        setInt(context, BACKGROUND_SCAN_INTERVAL, seconds);
    }

    public static long getBluetoothNextScanTime(Context context) {
        return getLong(context, NEXT_SCAN_TIME, 0);
    }

    public static void setBluetoothNextScanTime(Context context, long time) {
        setLong(context, NEXT_SCAN_TIME, time);
    }

    public static String getCurrentBluetoothScanId(Context context) {
        return getString(context, CURRENT_SCAN_ID, null);
    }

    public static void setCurrentBluetoothScanId(Context context, String scanId) {
        setString(context, CURRENT_SCAN_ID, scanId);
    }

    public static boolean isBluetoothScannerEnabled(Context context) {
        return getBoolean(context, SCANNER_ENABLED, false);
    }

    public static void setBluetoothScannerEnabled(Context context, boolean enabled) {
        setBoolean(context, SCANNER_ENABLED, enabled);
    }
}
