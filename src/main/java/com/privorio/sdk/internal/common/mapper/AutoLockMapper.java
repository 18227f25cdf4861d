package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.model.PrivorioAutoLock;

/** Converts an autolock period of time (in seconds) into a more descriptive [PrivorioAutoLock] object. */
public final class AutoLockMapper {
    public static final AutoLockMapper INSTANCE = new AutoLockMapper();

    private AutoLockMapper() {
    }

    /** Auto-lock (in seconds) is enabled if it is set to a positive number of seconds. */
    public final PrivorioAutoLock toPrivorioAutoLock(int receiver) {
        // Zero and negative values both mean disabled, and the seconds are normalised to 0, so -5
        // gives (false, 0).
        boolean isEnabled = receiver > 0;
        int seconds = !isEnabled ? 0 : receiver;
        return new PrivorioAutoLock(isEnabled, seconds);
    }
}
