/*
 * Helpers on PrivorioSchedule: disable resets a schedule to an inactive state, and getDays exposes
 * its local weekday flags as an array.
 */
package com.privorio.sdk.model;

import com.privorio.wallboxutils.extensions.StringExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrivorioScheduleKt {
    public static final void disable(PrivorioSchedule $this$disable) {
        Intrinsics.checkNotNullParameter($this$disable, "$this$disable");
        // One false value is reused for all seven weekday setters and for the enabled flag.
        Boolean bool = false;
        $this$disable.setLocalMondays(bool);
        $this$disable.setLocalTuesdays(bool);
        $this$disable.setLocalWednesdays(bool);
        $this$disable.setLocalThursdays(bool);
        $this$disable.setLocalFridays(bool);
        $this$disable.setLocalSaturdays(bool);
        $this$disable.setLocalSundays(bool);
        // Start and end both become whatever utcTimeStringToLocalTimeString returns for "0000", so
        // the two times end up equal.
        $this$disable.setLocalStartTime(StringExtensionsKt.utcTimeStringToLocalTimeString("0000"));
        $this$disable.setLocalEndTime(StringExtensionsKt.utcTimeStringToLocalTimeString("0000"));
        $this$disable.setMaxChargingCurrent$privorio_android_sdk_externalPublicGlobalProdRelease(0);
        $this$disable.setMaxEnergyConsumption$privorio_android_sdk_externalPublicGlobalProdRelease(0);
        $this$disable.setEnabled$privorio_android_sdk_externalPublicGlobalProdRelease(bool);
    }

    public static final boolean[] getDays(PrivorioSchedule $this$getDays) {
        Intrinsics.checkNotNullParameter($this$getDays, "$this$getDays");
        // Index 0 is Sunday and index 6 is Saturday, so the order differs from the setter order in
        // disable, which begins with Monday.
        return new boolean[]{$this$getDays.getLocalSundays(), $this$getDays.getLocalMondays(), $this$getDays.getLocalTuesdays(), $this$getDays.getLocalWednesdays(), $this$getDays.getLocalThursdays(), $this$getDays.getLocalFridays(), $this$getDays.getLocalSaturdays()};
    }
}
