package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.aez.b;

/** Initializes {@link SnaptileConfigHolder} when first used. */
public final class TileFetcherConstants {
	/**
	 * Assigned in the static block, so it is not a compile-time constant and reading it runs this
	 * initializer.
	 */
	public static final int FLAG;

	static {
		FLAG = 0;
		// Reading the default config initializes SnaptileConfigHolder.
		b config = SnaptileConfigHolder.DEFAULT_CONFIG;
	}
}
