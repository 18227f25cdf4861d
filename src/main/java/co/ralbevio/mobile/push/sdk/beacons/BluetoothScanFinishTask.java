package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;

/**
 * Runnable that runs after a Bluetooth scan. successful starts as true, so detected beacons are
 * reported unless the scan is marked as failed.
 */
public abstract class BluetoothScanFinishTask implements Runnable {

    protected Context context;
    protected boolean successful;
    protected MceSdkBluetoothScanner scanner;

    public BluetoothScanFinishTask(Context context) {
        this.context = context;
        this.successful = true;
    }

    /**
     * Sets if detected beacons should be reported
     * @param successful Boolean value that identifies if beacons should be detected
     */
    public void setScanSuccessful(boolean successful) {
        this.scanner = scanner;
        this.successful = successful;
    }

    public void setScanner(MceSdkBluetoothScanner scanner) {
        this.scanner = scanner;
    }
}
