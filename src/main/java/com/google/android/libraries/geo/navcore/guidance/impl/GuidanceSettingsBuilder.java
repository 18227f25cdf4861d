/*
 * Builds GuidanceSettings messages: the constructor passes GuidanceSettings.DEFAULT_INSTANCE to
 * the bc superclass as the prototype new builders start from.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;

/** Builder for GuidanceSettings. */
public final class GuidanceSettingsBuilder extends com.google.android.libraries.navigation.internal.agu.bc
		implements da {

	public GuidanceSettingsBuilder() {
		super(GuidanceSettings.DEFAULT_INSTANCE);
	}
}
