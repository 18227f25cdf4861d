package com.google.android.apps.gmm.offline.routing;

import com.google.android.libraries.navigation.internal.aal.bq;

/** Base interface for route request handlers. */
public interface RouteRequestHandler {
	/**
	 * Set once when the interface is initialized, so a zero value throws a NullPointerException at
	 * that point.
	 */
	int mode = defaultMode();

	static int defaultMode() {
		int value = com.google.android.libraries.navigation.internal.aey.a.a;
		if (value == 0) {
			throw null;
		}
		return value;
	}

	/** Fully handles a request, and returns a response. */
	byte[] processBytes(byte[] requestBytes);

	Object handleRequest(bq routeRequest);
}
