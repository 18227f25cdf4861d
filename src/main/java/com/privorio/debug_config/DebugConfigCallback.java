/*
 * Hooks for debug configuration: setup from a Context, reacting to an Environment change with a
 * boolean answer, clearing the chosen environment, and restarting the application.
 */
package com.privorio.debug_config;

import android.content.Context;

import com.privorio.debug_config.info.domain.entity.Environment;

public interface DebugConfigCallback {

    void initDebugConfig(Context context);

    boolean onEnvironmentChanged(Environment environment, Context context);

    void clearEnvironment();

    void restartApplication(Context context);
}
