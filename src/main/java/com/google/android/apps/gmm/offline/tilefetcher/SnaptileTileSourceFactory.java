/*
 * Turns a supplied snaptile provider into a native tile source handle. The config is serialized
 * once at construction; each getNativeHandle call fetches the provider, waits for native class
 * setup started at class load, and passes provider, its handle, scheduler and config bytes to
 * native code.
 */
package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.apps.gmm.offline.routing.NativeCapableSnaptileProvider;
import com.google.android.libraries.navigation.internal.aal.bq;
import com.google.android.libraries.navigation.internal.abq.bm;
import com.google.android.libraries.navigation.internal.aez.b;
import com.google.android.libraries.navigation.internal.agu.y;

/** {@link TileSourceFactory} that constructs a C++ TileSource object when queried. */
final class SnaptileTileSourceFactory implements TileSourceFactory {
	// The provider object that will return a NativeCapableSnaptileProvider.
	private final bq providerSupplier;
	// The EndTileWorkScheduler passed to native code.
	private final EndTileWorkScheduler scheduler;
	// The serialized tile config.
	private final y tileConfigBytes;

	public SnaptileTileSourceFactory(bq p, EndTileWorkScheduler ts, b ngTileConfig) {
		providerSupplier = p;
		scheduler = ts;
		tileConfigBytes = ngTileConfig.k();
	}

	@Override
	public final long getNativeHandle() {
		NativeCapableSnaptileProvider provider;
		// Only the supplier call is synchronized; the handle lookup and native call run outside
		// the lock.
		synchronized (this) {
			provider = (NativeCapableSnaptileProvider) providerSupplier.ba();
		}
		long providerNativeHandle = provider.getNativeHandle();
		// A zero provider handle yields 0 with no native call and no wait on class setup.
		if (providerNativeHandle == 0) {
			return 0;
		}
		NativeHelper.awaitInit(nativeClass);
		return nativeInitSnaptileTileSource(provider, providerNativeHandle, scheduler, tileConfigBytes.D());
	}

	/**
	 * Native class setup starts asynchronously when this class loads; awaitInit blocks until it is
	 * done.
	 */
	private static final bm nativeClass = NativeHelper.initAsync(SnaptileTileSourceFactory::nativeInitClass);

	public static native boolean nativeInitClass();

	private static native long nativeInitSnaptileTileSource(
			NativeCapableSnaptileProvider provider,
			long providerNativeHandle,
			EndTileWorkScheduler ts,
			byte[] ngTileConfigBytes);
}
