/*
 * Contract for debug tooling: opening logs, opening a debug settings screen for a given Context,
 * and reporting the development Environment.
 */
package com.privorio.debug_config;

import android.content.Context;

import com.privorio.debug_config.info.domain.entity.Environment;

public interface DebugConfig {

    void openLogs();

    void openDebugConfigView(Context context);

    Environment getDevelopEnvironment();
}
