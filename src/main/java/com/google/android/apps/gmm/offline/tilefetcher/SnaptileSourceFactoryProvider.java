/*
 * Builds a SnaptileTileSourceFactory from a supplier obtained from the first injected provider, a
 * new EndTileWorkScheduler from the second, and the shared default config. Each a() call creates
 * new objects.
 */
package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.aal.bq;
import com.google.android.libraries.navigation.internal.aic.f;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.el.b;

/** Factory for {@link SnaptileTileSourceFactory}. */
public final class SnaptileSourceFactoryProvider implements f {
	private final k supplierProvider;
	private final k schedulerProvider;

	public SnaptileSourceFactoryProvider(k supplierProvider, k schedulerProvider) {
		this.supplierProvider = supplierProvider;
		this.schedulerProvider = schedulerProvider;
	}

	// Creates a snaptile tile source factory.
	@Override
	public final Object a() {
		// The casts throw ClassCastException unless the injected providers are of these concrete
		// types.
		bq supplier = ((b) supplierProvider).a();
		EndTileWorkScheduler scheduler = ((TileSchedulerFactory) schedulerProvider).a();
		// Reading FLAG initializes TileFetcherConstants.
		int flag = TileFetcherConstants.FLAG;
		// The same DEFAULT_CONFIG instance is used here and as the map key in
		// TileSourcesProviderFactory.
		return new SnaptileTileSourceFactory(supplier, scheduler, SnaptileConfigHolder.DEFAULT_CONFIG);
	}
}
