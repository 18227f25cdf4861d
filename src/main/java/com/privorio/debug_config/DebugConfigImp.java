/*
 * Implements DebugConfig from a Context, an environment-switch flag and a callback for user
 * shakes, all passed to the constructor. The fields are assigned before init runs, so init can
 * read them.
 */
package com.privorio.debug_config;

import android.content.Context;

import com.privorio.debug_config.info.domain.entity.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebugConfigImp implements DebugConfig {

    private final Function0<Unit> onUserShake;
    private final boolean enableEnvironmentSwitch;
    private final Context context;

    /**
     * context and onUserShake must be non-null; enableEnvironmentSwitch is a primitive and needs
     * no check.
     */
    public DebugConfigImp(Context context, boolean enableEnvironmentSwitch, Function0<Unit> onUserShake) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onUserShake, "onUserShake");
        this.context = context;
        this.enableEnvironmentSwitch = enableEnvironmentSwitch;
        this.onUserShake = onUserShake;
        init();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void openLogs() {
    }

    @Override
    public Environment getDevelopEnvironment() {
        // Each call builds a new Environment.Custom rather than returning a shared instance.
        return new Environment.Custom("");
    }

    @Override
    public void openDebugConfigView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private void initShaker(Context context) {
    }

    private void init() {
    }
}
