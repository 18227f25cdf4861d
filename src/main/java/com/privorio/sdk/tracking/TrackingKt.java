/*
 * Sends an internal-data trace to the analytics object held by the SDK singleton. A null receiver
 * throws before that lookup.
 */
package com.privorio.sdk.tracking;

import com.privorio.sdk.PrivorioSdk;
import com.privorio.wallboxutils.analytics.core.Trace;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingKt {
    public static final void track(Trace.InternalData receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$track");
        PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getAnalytics().track(receiver);
    }
}
