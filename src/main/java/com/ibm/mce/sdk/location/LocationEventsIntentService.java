/*
 * Delivers location events to the server and queues the ones that fail for retry.
 * sendLocationEvent sends an event on a new thread; on success it rebroadcasts the event inside
 * the app as a SEND_EVENTS event. On failure or an exception it stores the event's type, id, name
 * and timestamp as strings in a LocationEventQueue. As a QueueAlarmListener, the class overrides
 * the hooks its base declares: backoff plan, job class, queue manager and alarm scheduling.
 * onQueueTrigger rebuilds each queued event from those four strings and sends it again. Once the
 * retry count passes the backoff maximum, a failed event is saved locally instead of being
 * retried.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Backoff;
import unnamed.BackoffStore;
import unnamed.EventJson;
import unnamed.EventProperty;
import unnamed.EventSender;
import unnamed.EventType;
import unnamed.LocationEvent;
import unnamed.LocationEventClient;
import unnamed.LocationEventJob;
import unnamed.LocationEventQueue;
import unnamed.LocationIdProperty;
import unnamed.Logger2;
import unnamed.QueueManager;
import unnamed.SendResult;

public class LocationEventsIntentService extends QueueAlarmListener {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * The type constants become an event's type and the name constants its name.
     * GeofenceIntentService uses them too, and the two key constants also name entries in the
     * queued extras map.
     */
    public static final String LOCATION_ID_KEY = "locationId";
    public static final String LOCATION_TYPE_KEY = "locationType";
    public static final String IBEACON_EVENT_TYPE = "ibeacon";
    public static final String GEOFENCE_EVENT_TYPE = "geofence";
    public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";
    public static final String LOCATION_ENTER_EVENT_NAME = "enter";
    public static final String LOCATION_DWELL_EVENT_NAME = "dwell";
    public static final String LOCATION_EXIT_EVENT_NAME = "exit";

    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }

    /**
     * Backoff plan for queued location events. The Backoff base class interprets the seven
     * intervals, and the name identifies the plan.
     */
    public class GeofenceBackoff extends Backoff {
        public GeofenceBackoff(Context context) {
            super(context);
        }

        @Override
        public long[] getIntervals() {
            return new long[]{1, 1, 1, 2, 5, 10, 20};
        }

        @Override
        public String getBackoffName() {
            return "GeofenceUbBackOff";
        }
    }

    /**
     * Sends one location event without blocking the caller. The timestamp is taken when the thread
     * runs and is kept in the queued extras, so a later retry reports the original time rather
     * than the retry time. A failed result and a thrown exception are handled alike: both enqueue
     * the same four values for onQueueTrigger.
     */
    public static void sendLocationEvent(final Context context, final String type, final String id, final String name) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Logger2.debug("@Location.@IntentService.@Events", "task added with location id: " + id + " (" + name + ")");
                long timestamp = System.currentTimeMillis();
                LocationEvent event = createLocationEvent(type, id, name, timestamp);

                try {
                    SendResult result = LocationEventClient.send(context, event);
                    if (result.isSuccess()) {
                        Logger2.info("@Location.@IntentService.@Events", name + " event for location " + id + " was sent successfully");
                        broadcastLocationEvent(context, event);
                    } else {
                        Logger2.info("@Location.@IntentService.@Events", name + " event for location " + id + " send failed. Error is: " + result.getError() + ". Initiating backoff plan...");
                        Map<String, String> extra = new HashMap<String, String>();
                        extra.put(LOCATION_TYPE_KEY, type);
                        extra.put(LOCATION_ID_KEY, id);
                        extra.put("name", name);
                        extra.put("timestamp", String.valueOf(timestamp));
                        new LocationEventQueue(context).enqueue(new LocationEventsIntentService(), extra);
                    }
                } catch (Throwable t) {
                    Logger2.info("@Location.@IntentService.@Events", name + " event for location " + id + " send failed. Error is: " + t + ". Initiating backoff plan...");
                    Map<String, String> extra = new HashMap<String, String>();
                    extra.put(LOCATION_TYPE_KEY, type);
                    extra.put(LOCATION_ID_KEY, id);
                    extra.put("name", name);
                    extra.put("timestamp", String.valueOf(timestamp));
                    new LocationEventQueue(context).enqueue(new LocationEventsIntentService(), extra);
                }
            }
        }.start();
    }

    /**
     * Delegates to buildLocationEvent, so both produce the same event.
     */
    public static LocationEvent createLocationEvent(String eventType, String locationId, String name, long timestamp) {
        return buildLocationEvent(eventType, locationId, name, timestamp);
    }

    /**
     * The event carries one property, the location id under LOCATION_ID_KEY, and uses the
     * timestamp as its date. The last two constructor arguments are left null.
     */
    public static LocationEvent buildLocationEvent(String eventType, String locationId, String name, long timestamp) {
        LocationIdProperty property = new LocationIdProperty(LOCATION_ID_KEY, locationId);
        List<EventProperty> properties = new LinkedList<EventProperty>();
        properties.add(property);
        LocationEvent event = new LocationEvent(eventType, name, new Date(timestamp), properties, null, null);
        return event;
    }

    /**
     * Rebroadcasts a sent event inside the app as a one-element JSON array under the events key.
     * Any failure is logged and not rethrown, so it never changes the outcome of the send.
     */
    public static void broadcastLocationEvent(Context context, LocationEvent event) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("com.ibm.mce.sdk.EVENTS", EventJson.toJson(new LocationEvent[]{event}).toString());
            EventSender.send(context, EventType.SEND_EVENTS, bundle, null);
        } catch (Exception e) {
            Logger2.error("@Location.@IntentService.@Events", "Failed to broadcast send location event event", e);
        }
    }

    @Override
    public Backoff getBackoff(Context context) {
        return new GeofenceBackoff(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return LocationEventJob.class;
    }

    @Override
    public QueueManager getQueueManger(Context context) {
        return new LocationEventQueue(context);
    }

    /**
     * Retries one queued event. Null extras report success, so the entry is treated as handled. A
     * thrown exception during the send reports failure with no retry delay.
     */
    @Override
    public QueueResult onQueueTrigger(Context context, Map<String, String> extras) {
        Logger2.debug("@Location.@IntentService.@Events", "onQueueTrigger was called");
        String id = null;
        if (extras != null) {
            id = extras.get(LOCATION_ID_KEY);
            String type = extras.get(LOCATION_TYPE_KEY);
            String name = extras.get("name");
            // The restored timestamp keeps the time of the original transition on the rebuilt
            // event.
            long timestamp = Long.parseLong(extras.get("timestamp"));
            Logger2.debug("@Location.@IntentService.@Events", "queue trigger: name = " + name + " , id = " + id + ", timstamp = " + timestamp);
            LocationEvent event = buildLocationEvent(type, id, name, timestamp);
            try {
                SendResult result = LocationEventClient.send(context, event);
                if (result.isSuccess()) {
                    broadcastLocationEvent(context, event);
                } else {
                    // With a maximum of 7 retries, a count of 7 is still retried with the server's
                    // delay; at 8 the event is saved instead.
                    int retryCount = BackoffStore.getRetryCount(context);
                    int maxRetries = new GeofenceBackoff(context).getMaxRetries();


                    // Until retries pass the backoff maximum, the result carries the server's retry
                    // delay. After that the event is saved locally and the queue entry is reported
                    // as handled, so it leaves the queue.
                    if (retryCount <= maxRetries) {
                        return new QueueAlarmListener.QueueResult(result.isSuccess(), result.getRetryDelay());
                    } else {
                        LocationEventClient.saveEvent(context, event, false);
                        return new QueueAlarmListener.QueueResult(true);
                    }
                }

                // Reached only after a successful send, so this reports true.
                return new QueueAlarmListener.QueueResult(result.isSuccess());
            } catch (Exception e) {
                Logger2.error("@Location.@IntentService.@Events", "Failed to send location event", e);
                return new QueueAlarmListener.QueueResult(false);
            }
        } else {
            Logger2.info("@Location.@IntentService.@Events", "wakeful trigger: extra = null");
        }
        return new QueueAlarmListener.QueueResult(true);
    }

    /**
     * Arms one wakeup alarm on the elapsed-realtime clock, which counts time since boot, including
     * sleep. With noMinimumFailureCount the alarm is due immediately; otherwise it waits the
     * interval from getSchedulingInterval.
     */
    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean noMinimumFailureCount) {
        long delay = noMinimumFailureCount ? 0 : getSchedulingInterval(context);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
        Logger2.debug("@Location.@IntentService.@Events", "scheduled with interval " + delay);
    }
}
