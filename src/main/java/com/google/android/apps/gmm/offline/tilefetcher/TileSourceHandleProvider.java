package com.google.android.apps.gmm.offline.tilefetcher;

/**
 * Provides a native handle.
 */
public interface TileSourceHandleProvider {
	/**
	 * Returns the handle as a long for passing into native calls.
	 */
	long getNativeHandle();
}
