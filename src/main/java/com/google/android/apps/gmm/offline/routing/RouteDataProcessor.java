package com.google.android.apps.gmm.offline.routing;

/** Processes serialized inputs into a serialized output. */
public interface RouteDataProcessor {
	/**
	 * All byte arrays passed in and returned are serialized messages.
	 */
	byte[] process(
			byte[] configBytes,
			byte[] fallbackConfigBytes,
			byte[] stateBytes,
			byte[] requestBytes,
			int requestParams);
}
