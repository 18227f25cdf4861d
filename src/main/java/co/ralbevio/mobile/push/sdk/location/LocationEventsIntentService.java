/*
 * Records location events and sends them in batches through EventsManager. sendLocationEvent
 * builds an event stamped with the current time and stores it through LocationPreferences. It then
 * starts a background send and adds a task to the location events queue. sendEvents is guarded by
 * a shared static lock. It gathers the stored events plus any event described by the task
 * arguments, sends them, and on success clears the store and broadcasts each event. onQueueTrigger
 * runs sendEvents only while the SDK is registered, and scheduleAlarms with GeofenceUbBackOff
 * decide when the queue fires again.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.events.EventsManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocationEventsIntentService extends QueueAlarmListener implements SdkTags {
	private static final String TAG = "@Location.@IntentService.@Events";

	public static final String LOCATION_ENTER_EVENT_NAME = "enter";
	public static final String LOCATION_EXIT_EVENT_NAME = "exit";
	public static final String LOCATION_DWELL_EVENT_NAME = "dwell";

	public static final String GEOFENCE_EVENT_TYPE = "geofence";
	public static final String IBEACON_EVENT_TYPE = "ibeacon";
	public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";

	public static final String LOCATION_ID_KEY = "locationId";
	public static final String LOCATION_TYPE_KEY = "locationType";
	private static final String NAME_KEY = "name";
	private static final String TIMESTAMP_KEY = "timestamp";

	/**
	 * Shared by sendEvents and sendLocationEvent, so an event cannot be stored between sendEvents
	 * reading the stored list and clearing it after a successful send.
	 */
	private static final Object LOCK_OBJ = new Object();

	public LocationEventsIntentService() {
		super(LocationEventsIntentService.class.getName());
	}

	/**
	 * Wraps the single event in a JSON array under the EVENTS key and broadcasts it as SEND_EVENTS
	 * feedback. Any exception, including from the JSON conversion, is logged and swallowed, so
	 * callers never see broadcast failures.
	 */
	public static void broadcastLocationEvent(Context context, Event event) {
		try {

			Bundle b = new Bundle();
			b.putString("co.ralbevio.mobile.push.sdk.EVENTS", EventJson.toJSONArray(new Event[] { event }).toString());

			MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, b, null);
		} catch (Exception e) {
			Logger.e(TAG, "Failed to broadcast send location event event", e, "Loc", "Geo");
		}
	}

	/**
	 * The location type (for example "geofence") becomes the event type and the action (for
	 * example "enter") becomes the event name. The only attribute is the location id.
	 */
	private static Event generateLocationEvent(String type, String locId, String name, long timestamp) {
		Attribute locIdAtt = new StringAttribute(LOCATION_ID_KEY, locId);
		List<Attribute> attributes = new LinkedList<Attribute>();
		attributes.add(locIdAtt);

		return new Event(type, name, new Date(timestamp), attributes, null, null);
	}

	/**
	 * Rebuilds an event from queue task arguments, returning null unless locationId, locationType,
	 * name and timestamp are all present and non-null. Example: {locationId:"a1",
	 * locationType:"geofence", name:"enter", timestamp:"1000"} yields a geofence "enter" event
	 * dated 1000 ms after the epoch. The same map with timestamp "abc" logs the parse error and
	 * returns null.
	 */
	public static Event getLocationEvent(Map<String, String> customMap) {
		if (customMap == null) {
			return null;
		}

		if (customMap.containsKey(LOCATION_ID_KEY)) {
			String locId = customMap.get(LOCATION_ID_KEY);
			String locType = customMap.get(LOCATION_TYPE_KEY);
			String name = customMap.get(NAME_KEY);
			String tsString = customMap.get(TIMESTAMP_KEY);
			long timestamp;

			if (locType != null && locId != null && name != null && tsString != null) {
				try {
					timestamp = Long.parseLong(tsString);
					Logger.v(TAG, "queue trigger: name = " + name + " , id = " + locId + ", timstamp = " + timestamp, "Loc", "Geo");

					return generateLocationEvent(locType, locId, name, timestamp);
				} catch (Exception e) {
					Logger.e(TAG, "Failed to parse timestamp", e, "Loc", "Geo");
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Returns a success result when there is nothing to send or the send succeeds, and a failure
	 * result otherwise.
	 */
	public static QueuedOperationResult sendEvents(Context context, Map<String, String> customMap) {
		synchronized (LOCK_OBJ) {
			LocationPreferences.LocationEventsManager locationEventsManager = LocationPreferences.getLocationEventsManager(context);

			List<Event> events = locationEventsManager.getLocationEvents();
			Event event = getLocationEvent(customMap);
			if (event != null) {
				events.add(event);
			}

			OperationResult sendEventsResult;
			// An empty batch reports success without any network call.
			if (!events.isEmpty()) {
				try {
					Logger.d(TAG, "Trying to send location events: " + events, "Loc", "Geo");

					sendEventsResult = EventsManager.sendEvents(context, events);

					// The stored events are not cleared on this path, so they remain for the next
					// attempt.
					if (!sendEventsResult.isSuccess()) {
						if (sendEventsResult.getError() != null) {
							Logger.e(TAG, "Failed to send location events " + sendEventsResult.getMessage(), sendEventsResult.getError(), "Loc",
									"Geo");
						} else {
							// Without an exception, the log carries the HTTP code and messages
							// when a response exists. Otherwise only the result message is logged.
							Logger.e(
									TAG,
									"Failed to send location events "
											+ sendEventsResult.getMessage()
											+ ""
											+ (sendEventsResult.getHttpResponse() != null ? " [" + sendEventsResult.getHttpResponse().getHttpResponseCode() + ", "
													+ sendEventsResult.getHttpResponse().getHttpResponseMessage() + ", "
													+ sendEventsResult.getHttpResponse().getResponseMessage() + "]" : ""), "Loc", "Geo");
						}
						return new QueuedOperationResult(false);
					} else {
						Logger.d(TAG, "Successful send of location events: " + events, "Loc", "Geo");
						// Clearing happens before broadcasting, and broadcastLocationEvent catches
						// its own errors, so a broadcast problem cannot leave sent events stored.
						locationEventsManager.clear(context);
						for (Event evt : events) {
							broadcastLocationEvent(context, evt);
						}
						// isSuccess() is true on this branch, so this is always a success result.
						return new QueuedOperationResult(sendEventsResult.isSuccess());
					}
				} catch (Exception e) {
					// An exception thrown before clear leaves the stored events in place.
					Logger.e(TAG, "Failed to send location event", e, "Loc", "Geo");
					return new QueuedOperationResult(false);
				}
			} else {
				return new QueuedOperationResult(true);
			}
		}
	}

	/**
	 * The event is stored first, and both the thread and the queued task end up in sendEvents. The
	 * thread starts while this method still holds LOCK_OBJ, so its sendEvents waits until the task
	 * has been enqueued. Whichever call runs second finds only events not yet cleared.
	 */
	public static void sendLocationEvent(Context context, String locType, String locId, String name) {
		synchronized (LOCK_OBJ) {
			Event evt = generateLocationEvent(locType, locId, name, System.currentTimeMillis());
			LocationPreferences.getLocationEventsManager(context).addEvent(context, evt);

			// The empty map means the queued task describes no event of its own, so
			// getLocationEvent returns null and only stored events are sent.
			Map<String, String> argsMap = new HashMap<String, String>();
			sendLocationEventsInNewThread(context);

			try {
				new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), argsMap);

			} catch (Throwable e) {
				Logger.d(TAG, name + " event for location " + locId + " send failed. Error is: " + e + ". Initiating backoff plan...", "Loc", "Geo");
				new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), argsMap);
			}
		}
	}

	/**
	 * The empty map means the thread sends only events already stored. Its result is discarded and
	 * exceptions are only logged.
	 */
	public static void sendLocationEventsInNewThread(final Context context) {
		final Map<String, String> extra = new HashMap<String, String>();
		Thread sendThread = new Thread() {
			@Override
			public void run() {
				try {
					Logger.d(TAG, "Trying to send location events in a threaded task", "Loc", "Geo");
					LocationEventsIntentService.sendEvents(context, extra);
				} catch (Exception e) {
					Logger.d(TAG, "Failed to send location events in a threaded task", e, "Loc", "Geo");
				}
			}
		};
		sendThread.start();
	}

	public static class GeofenceUbBackOff extends BackOff {

		public GeofenceUbBackOff(Context context) {
			super(context);
		}

		@Override
		public long[] getBackOffTimeInMin() {
			// Delay list, in minutes, supplied to BackOff: 1, 1, 1, 2, 5, 10, 20.
			return new long[] { 1, 1, 1, 2, 5, 10, 20 };
		}

		@Override
		public String getClassName() {
			return "GeofenceUbBackOff";
		}
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean atOnce) {
		long schedule;
		// atOnce fires the alarm immediately; otherwise it waits getSchedulingInterval, which is
		// added to elapsedRealtime milliseconds.
		if (atOnce) {
			schedule = 0;
		} else {
			schedule = getSchedulingInterval(context);
		}
		// ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device, so wall
		// clock changes do not shift this one-shot alarm.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + schedule, pendingIntent);
		Logger.v(TAG, "scheduled with interval " + schedule, "Loc", "Geo", "Task");
	}

	@Override
	public QueueManger getQueueManger(Context context) {
		return new LocationEventsQueueManger(context);
	}

	@Override
	public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> datastoreArgs) {
		if (SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(context))) {
			Logger.v(TAG, "onQueueTrigger was called", "Loc", "Geo", "Task");
		} else {
			// When not registered, nothing is sent and the stored events stay for a later trigger.
			return new QueuedOperationResult(false);
		}
		return sendEvents(context, datastoreArgs);
	}

	@Override
	public co.ralbevio.mobile.push.sdk.alarm.BackOff getBackoff(Context ctx) {
		return new GeofenceUbBackOff(ctx);
	}

	@Override
	public Class getJobClass(Context context) {
		return LocationEventsJob.class;
	}

}
