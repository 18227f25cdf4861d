package unnamed;

import android.os.Build;

/**
 * Describes the device for support requests.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Manufacturer, model and Android version, for example "Google Pixel 7 (Android 14)". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
