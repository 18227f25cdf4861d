package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.aan.ez;
import com.google.android.libraries.navigation.internal.aic.f;
import com.google.android.libraries.navigation.internal.aic.k;

/**
 * Factory for getting a {@link TileSourcesProvider}.
 *
 * <p>This factory is used by {@link NativeOfflineTileControllerFactory} to construct a
 * {@link NativeOfflineTileController}.
 */
public final class TileSourcesProviderFactory implements f {
	private final k sTF;

	public TileSourcesProviderFactory(k sTF) {
		this.sTF = sTF;
	}

	@Override
	public final TileSourcesProvider a() {
		// The supplied object must be a SnaptileTileSourceFactory, or the cast throws.
		SnaptileTileSourceFactory factory = (SnaptileTileSourceFactory) sTF.a();

		// Map the default config to the factory.
		ez mapBuilder = new ez();
		// Only the default config is added, so the built map has one entry.
		mapBuilder.f(SnaptileConfigHolder.DEFAULT_CONFIG, factory);

		// Return the newly constructed provider.
		return new TileSourcesProvider(mapBuilder.d());
	}
}
