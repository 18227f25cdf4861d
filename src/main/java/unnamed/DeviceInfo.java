package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.prinevio.azkarga.AzkargaApplication;

/** Device and app facts sent with analytics and contact requests. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        // the install UUID that analytics also sends (created on first use)
        String uuid = AssetReader.getInstance().getString("UUID");
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            AssetReader.getInstance().putString("UUID", uuid);
        }
        return uuid;
    }

    public static String getAppVersion() {
        return getAppVersion(AzkargaApplication.getAppContext());
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
