/*
 * Reports whether the active network is usable, judged by its capabilities.
 */
package com.privorio.wallboxutils.extensions;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityManagerExtensionsKt {
    public static final boolean isNetworkAvailable(ConnectivityManager $this$isNetworkAvailable) {
        Intrinsics.checkNotNullParameter($this$isNetworkAvailable, "$this$isNetworkAvailable");
        NetworkCapabilities networkCapabilities = $this$isNetworkAvailable.getNetworkCapabilities($this$isNetworkAvailable.getActiveNetwork());
        // A missing capabilities object gives false. Otherwise both capability codes 12 and 16
        // must be present, so either one alone is not enough.
        return networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
    }
}
