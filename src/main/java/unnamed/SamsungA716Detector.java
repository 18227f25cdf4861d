/*
 * Reports whether the device's manufacturer equals SAMSUNG and its model starts with SM-A716,
 * comparing both in upper case under Locale.US.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class SamsungA716Detector implements FpsRangeProvider {

    public static boolean isSamsungA716() {
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US)) && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }

}
