package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.location.LocationEventsIntentService;
import co.ralbevio.mobile.push.sdk.location.LocationsDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.MceLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Finds the tracked iBeacons in a Bluetooth scan: an "enter" event for a beacon seen now and not in
 * the previous scan, an "exit" event for one seen before and missing from this scan.
 */
public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener {

    private static final String TAG = "IBeaconDetector";
    private static final Set<String> IN_RANGE = new HashSet<>();

    private final Context context;
    private final Set<String> seen = new HashSet<>();

    public IBeaconDetector(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reads an iBeacon advertisement: Apple's id 0x004C, type 0x02, length 0x15, then UUID, major, minor. */
    static IBeacon parse(byte[] record) {
        for (int i = 0; record != null && i + 24 < record.length; i++) {
            if ((record[i] & 0xff) == 0x4c && record[i + 1] == 0x00 && record[i + 2] == 0x02 && record[i + 3] == 0x15) {
                StringBuilder hex = new StringBuilder();
                for (int b = 0; b < 16; b++) {
                    hex.append(String.format(Locale.US, "%02x", record[i + 4 + b] & 0xff));
                    if (b == 3 || b == 5 || b == 7 || b == 9) {
                        hex.append('-');
                    }
                }
                int major = ((record[i + 20] & 0xff) << 8) | (record[i + 21] & 0xff);
                int minor = ((record[i + 22] & 0xff) << 8) | (record[i + 23] & 0xff);
                return new IBeacon(hex.toString(), major, minor);
            }
        }
        return null;
    }

    @Override
    public void onScanStart() {
        seen.clear();
    }

    @Override
    public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        IBeacon found = parse(scanRecord);
        String uuid = IBeaconsPreferences.getBeaconsUUID(context);
        if (found == null || uuid == null || !uuid.equalsIgnoreCase(found.getProximityUUID())) {
            return;
        }
        LocationsDatabaseHelper.LocationCursor cursor = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).getAllLocations();
        try {
            if (cursor.getCount() > 0) {
                do {
                    MceLocation location = cursor.getLocation();
                    if (location instanceof IBeacon && location.equals(found)) {
                        seen.add(location.getId());
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onScanEnd(boolean successful) {
        if (!successful) {
            return;
        }
        synchronized (IN_RANGE) {
            for (String id : seen) {
                if (IN_RANGE.add(id)) {
                    Logger.d(TAG, "iBeacon entered: " + id, "Bcn");
                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon", id, "enter");
                }
            }
            for (String id : new HashSet<>(IN_RANGE)) {
                if (!seen.contains(id)) {
                    IN_RANGE.remove(id);
                    Logger.d(TAG, "iBeacon exited: " + id, "Bcn");
                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon", id, "exit");
                }
            }
        }
    }
}
