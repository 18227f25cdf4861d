/*
 * Creates a NativeOfflineTileController each time a() is called, taking its tile sources from the
 * first injected factory.
 */
package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.libraries.navigation.internal.aic.f;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.el.d;

/** Factory for {@link NativeOfflineTileController}. */
public final class NativeOfflineTileControllerFactory implements f {
	private final k tileSources;
	private final k cacheSupplier;
	private final k loadFacade;

	public NativeOfflineTileControllerFactory(k tileSources, k cacheSupplier, k loadFacade) {
		this.tileSources = tileSources;
		this.cacheSupplier = cacheSupplier;
		this.loadFacade = loadFacade;
	}

	// Create a controller.
	@Override
	public final Object a() {
		// The cast requires tileSources to be a TileSourcesProviderFactory, whose a() builds a new
		// TileSourcesProvider on every call, so each controller gets its own provider.
		return new NativeOfflineTileController(((TileSourcesProviderFactory) tileSources).a(),
				d.b(), com.google.android.libraries.navigation.internal.et.d.b());
	}
}
