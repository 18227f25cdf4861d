package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * View snapshot carrying the recording timing settings for a view.
 */
public final class ViewPolicy extends ViewSnapshot {

    private final RecordingConfig.RecordingTiming settings;

    public ViewPolicy(View view, RecordingConfig.RecordingTiming settings) {
        super(view);
        this.settings = settings;
    }

    public final boolean hasMinDuration() {
        // Zero or a negative value counts as no minimum.
        return settings.minDuration > 0;
    }

    /*
        The configured duration, never less than 500.
     */
    public final int getDelayMs() {
        // For example, minDuration 0 gives 500 and 800 gives 800.
        return Math.max(settings.minDuration, 500);
    }

    public final boolean isAutoDetect() {
        return settings.autoDetect;
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }
}
