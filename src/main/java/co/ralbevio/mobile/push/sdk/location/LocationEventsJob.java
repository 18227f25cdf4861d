/*
 * Job-based handler for the same location events queue as LocationEventsIntentService. When
 * triggered it checks registration and then delegates to the shared sendEvents. It uses the same
 * queue manager, returns a LocationEventsIntentService as its listener, and supplies backoff
 * delays identical to the listener's.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.util.Map;

public class LocationEventsJob extends QueueJob implements SdkTags {
	private static final String TAG = "@Location.@IntentService.@Events";

	@Override
	public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> datastoreArgs) {
		Logger.v(TAG, "onQueueTrigger was called", "Loc", "Evt", "Task");

		SdkState currentSdkState = MceSdk.getRegistrationClient().getSdkState(context);
		// An unregistered SDK yields a failure result without sending, so stored events are kept.
		if (!SdkState.REGISTERED.equals(currentSdkState)) {
			Logger.d(TAG, "Location events onQueueTrigger was aborted - sdk state is not registered", "Loc", "Evt", "Task");
			return new QueuedOperationResult(false);
		}

		return LocationEventsIntentService.sendEvents(context, datastoreArgs);
	}


	@Override
	public QueueAlarmListener getListener() {
		return new LocationEventsIntentService();
	}


	@Override
	public QueueManger getQueueManger(Context context) {
		return new LocationEventsQueueManger(context);
	}


	/**
	 * A non-static inner class, so each instance is tied to the LocationEventsJob whose getBackoff
	 * created it. The delays match LocationEventsIntentService.GeofenceUbBackOff.
	 */
	public class GeofenceUbBackOff extends BackOff {

		public GeofenceUbBackOff(Context context) {
			super(context);
		}

		@Override
		public long[] getBackOffTimeInMin() {
			return new long[] { 1, 1, 1, 2, 5, 10, 20 };
		}

		@Override
		public String getClassName() {
			return "GeofenceUbBackOff";
		}
	}


	@Override
	public BackOff getBackoff(Context context) {
		return new GeofenceUbBackOff(context);
	}
}
