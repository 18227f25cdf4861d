package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

/** The host app's package facts, read from the package manager, and whether the SDK's manifest components are on. */
public final class AppInfo {
    private static volatile int manifestComponents;

    @Nullable
    private static PackageInfo info() {
        Context context = ServiceLocator.getContext();
        try {
            return context == null ? null : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            MelvalorLogger.log(2000, "AppInfo", e, "No package info");
            return null;
        }
    }

    @Nullable
    public static String getBundleId() {
        Context context = ServiceLocator.getContext();
        return context == null ? null : context.getPackageName();
    }

    @Nullable
    public static String getBundleVersion() {
        PackageInfo info = info();
        return info == null ? null : info.versionName;
    }

    @Nullable
    public static Integer getVersionCode() {
        PackageInfo info = info();
        return info == null ? null : (int) info.getLongVersionCode();
    }

    @Nullable
    public static Long getLastUpdateTime() {
        PackageInfo info = info();
        return info == null ? null : info.lastUpdateTime;
    }

    @Nullable
    public static Long getFirstInstallTime() {
        PackageInfo info = info();
        return info == null ? null : info.firstInstallTime;
    }

    public static void setManifestComponents(int enabled) {
        manifestComponents = enabled;
    }

    public static boolean hasManifestComponents() {
        return manifestComponents != 0;
    }
}
