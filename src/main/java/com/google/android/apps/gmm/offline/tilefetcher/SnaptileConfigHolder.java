/*
 * Holds one default snaptile config, built when the interface is first initialized, for use as a
 * map key and for serialization by the tile fetcher classes.
 */
package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.aez.b;
import com.google.android.libraries.navigation.internal.aez.d;
import com.google.android.libraries.navigation.internal.agu.bc;

/**
 * Holder for the default {@link b}. Used by {@link TileSourcesProviderFactory}.
 */
/* package */ interface SnaptileConfigHolder {
	b DEFAULT_CONFIG = createDefaultConfig();

	static b createDefaultConfig() {
		bc builder = (com.google.android.libraries.navigation.internal.aez.a) b.a.q();
		int value = d.c;
		if (!builder.b_3.I()) {
			builder.w();
		}
		b config = (b) builder.b_3;
		// A constant of 0 throws a NullPointerException through throw null; otherwise the constant
		// minus one is stored.
		int storedValue = value - 1;
		if (value == 0) {
			throw null;
		}
		config.c_3 = storedValue;
		config.b |= 1;
		return (b) builder.u();
	}
}
