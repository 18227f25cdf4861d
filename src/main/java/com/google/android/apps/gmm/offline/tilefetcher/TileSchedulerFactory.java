package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.f;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.ns.b;

/**
 * factory class for creating EndTileWorkScheduler
 */
public final class TileSchedulerFactory implements f {
	private final k provider;

	/**
	 * The provider must be of type b, or a() throws ClassCastException.
	 */
	public TileSchedulerFactory(k ng) {
		provider = ng;
	}

	// Create a tile scheduler.
	@Override
	public final EndTileWorkScheduler a() {
		// Create a scheduler that can be passed to native code.
		bq bq = ((b) provider).a();
		// Each call builds a new scheduler and caches nothing.
		return new EndTileWorkScheduler(bq);
	}
}
