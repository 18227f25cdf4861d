package com.google.android.apps.gmm.offline.tilefetcher;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.apps.gmm.offline.routing.NativeCapableSnaptileProvider;

/** Ends the road graph tile work of a snaptile provider. */
public final class EndRoadGraphTask implements Runnable {
	// The NativeCapableSnaptileProvider whose tile work is ended.
	public final Object p;

	/**
	 * The provider is stored untyped and only cast when the task runs.
	 */
	public EndRoadGraphTask(Object provider) {
		p = provider;
	}

	@Override
	public final void run() {
		// The scheduler's native class must be set up before its native method is called.
		NativeHelper.awaitInit(EndTileWorkScheduler.nativeClass);
		EndTileWorkScheduler.nativeEndRoadGraphTileWork(((NativeCapableSnaptileProvider) p).getNativeHandle());
	}
}
