/*
 * Buffers JSON events in memory, throttles how fast they are accepted, and sends them in batches
 * limited by size and count, with one request in flight at a time. addEvent applies the throttle
 * window, appends to the queue and tries to send. sendPendingEvents takes a batch from the head
 * and hands it to eventSender. Its callbacks then either clear the in-flight state and send again,
 * or put the batch back at the front and retry after a delay that doubles on each failure.
 * enableSending and disableSending gate sending through the retry timer, and the queue can be
 * written to a file and reloaded by the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventQueue {

    private static final String EVENTS_FILE_NAME = "Melvalor-events";

    /** 
     * The maximum number of bytes to include in a single batch request.
     */
    static final int MAX_BATCH_BYTES = 1024 * 100;

    /** The maximum number of events to include in a single batch */
    static final int MAX_BATCH_EVENTS = 50;

    /** Whether sending is currently enabled */
    public boolean sendingEnabled;
    
    /** The minimum time to wait after re-enabling event sending (e.g., when the app is resumed) before trying to send events */
    public long resumeDelayMs;

    /**
     * Length of the throttle window; 10000 ms by default, and config supplies it in seconds.
     */
    public long throttleIntervalMs;

    /**
     * Maximum events accepted per window; addEvent drops further events until a new window starts.
     */
    public int throttleLimit;

    /**
     * Count limit enforced by trimQueue, which drops the oldest events beyond it.
     */
    public int maxQueueSize;

    public ArrayList<JSONObject> queue = new ArrayList<>();

    /** Only includes estimated event sizes, not the size of wrapping around them in arrays and the request format */
    public int queuedBytes;

    /**
     * Timestamp that opened the current throttle window; 0 means no window yet, so the next event
     * starts one.
     */
    public long throttleWindowStart;
    public int eventsInWindow;

    /** The minimum time to wait after a failed send before trying again */
    public long minRetryDelayMs;

    /** The maximum time to wait after a failed send before trying again */
    public long maxRetryDelayMs;

    /** The current amount of time to wait after a failed send before trying again */
    public long retryDelayMs;
    
    /**
     * scheduleRetry arms this timer with retryDelayMs, and the cancel calls in the callbacks,
     * initialize and disableSending keep an old retry from firing later.
     */
    public final SafetyUtil.DelayedRunnable retryTimer = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
        @Override
        public void doRun() {
            if (retryTimer.isIdle()) {
                return;
            }
            retryTimer.cancel();

            sendPendingEvents();
        }
    });

    /**
     * Identify the single outstanding request: a non-null inFlightEvents blocks new sends, and the
     * callbacks ignore any reply whose id does not match.
     */
    public UUID inFlightRequestId;
    public JSONArray inFlightEvents;

    /**
     * Optional weak references to outside listeners that notifySuccess and notifyFailure forward
     * to; a null or cleared reference is skipped.
     */
    public volatile WeakReference<ConfigRequester.SuccessCallback> successCallbackRef;
    public volatile WeakReference<ConfigRequester.FailureCallback> failureCallbackRef;

    public ConfigSource config;
    public ConfigRequester eventSender;

    public EventQueue() {
        // Read before initialize because initialize calls reset, which deletes the stored file;
        // the saved events are then put back at the front of the emptied queue.
        JSONArray persistedQueue = MelvalorPersistence.readJsonArray(EVENTS_FILE_NAME);
        initialize();
        if (persistedQueue != null) {
            enqueueEvents(persistedQueue, 0);
        }
    }

    /**
     * Restores the defaults, disables sending, empties the queue and the stored file, then lets
     * config values override the defaults; calling it again discards any queued or in-flight
     * events.
     */
    public void initialize() {
        retryDelayMs = 0;
        resumeDelayMs = 0;
        throttleIntervalMs = 10000;
        throttleLimit = 50;
        maxQueueSize = 1000;
        minRetryDelayMs = 1000;
        maxRetryDelayMs = 600000;

        sendingEnabled = false;
        retryTimer.cancel();
        reset();

        successCallbackRef = null;
        failureCallbackRef = null;

        config = ServiceLocator.getConfig();
        eventSender = ServiceLocator.getConfigRequester();

        loadConfig();
    }

    public void loadConfig() {
        if (config == null) {
            return;
        }
        
        // Config values are in seconds, so 1.5 becomes 1500 ms; keys that are absent keep the
        // defaults set in initialize.
        Number resumeDelayS = (Number) config.getValue(Number.class, "delayOnResume", false);
        if (resumeDelayS != null) {
            resumeDelayMs = (long) (1000 * resumeDelayS.doubleValue());
        }
        Number throttleLimit = (Number) config.getValue(Number.class, "eventThrottleLimit", false);
        if (throttleLimit != null) {
            this.throttleLimit = throttleLimit.intValue();
        }
        Number throttleIntervalS = (Number) config.getValue(Number.class, "eventThrottleInterval", false);
        if (throttleIntervalS != null) {
            throttleIntervalMs = (long) (1000 * throttleIntervalS.doubleValue());
        }
        Number maxQueueSize = (Number) config.getValue(Number.class, "maxEventsInQueue", false);
        if (maxQueueSize != null) {
            this.maxQueueSize = maxQueueSize.intValue();
        }
    }

    /** Attempts to send any currently enqueued events. */
    public final void sendPendingEvents() {
        SafetyUtil.assertMainThread();
        
        if (inFlightEvents != null) {
            // Wait until the current request has finished
            return;
        } else if (queue.size() == 0) {
            // There's nothing to send
            retryDelayMs = 0;
            return;
        } else if (eventSender.client == null) {
            // The sender is not configured yet
            retryDelayMs = 0;
            return;
        }
        
        // takeBatch removes the batch from the queue, so until a callback arrives these events
        // exist only in inFlightEvents.
        JSONArray eventBatch = takeBatch();
        if (eventBatch.length() > 0) {
            MelvalorLogger.log(4000, "Events", null, "Attempting to send ", Integer.toString(eventBatch.length()), " events");
            
            inFlightEvents = eventBatch;
            // Passes weak references to this queue's own callback fields, which stay reachable for
            // as long as the queue itself is.
            inFlightRequestId = eventSender.sendEvents(inFlightEvents, RequestContext.current(), new WeakReference<>(successCallback), new WeakReference<>(failureCallback));
        }
    }
    
    /**
     * Sends only through the timer, after retryDelayMs, and only when nothing is in flight and
     * sending is enabled.
     */
    public final void scheduleRetry() {
        if (inFlightEvents != null) {
            // We're not done with the current request
            return;
        }
        
        if (sendingEnabled) {
            retryTimer.schedule(retryDelayMs);
        }
    }
    
    /**
     * If there's nothing in progress and sending is enabled ({@link #enableSending()} was called
     * and {@link #disableSending()} was not), immediately attempt to send any pending events.
     */
    public final void sendIfReady() {
        // Unlike scheduleRetry this sends at once, but it defers to a pending retry so new events
        // do not skip a backoff delay.
        if (inFlightEvents != null) {
            // We're not done with the current request
            return;
        } else if (!retryTimer.isIdle()) {
            // The retry timer is busy
            return;
        }
        
        if (sendingEnabled) {
            sendPendingEvents();
        }
    }

    /**
     * Only the first call after sending was disabled applies resumeDelayMs; repeated calls keep
     * the current retry delay but still reschedule.
     */
    public void enableSending() {
        SafetyUtil.assertMainThread();
        
        if(!sendingEnabled) {
            MelvalorLogger.log(4000, "Events", null, "Allowing sending/attempting");
            retryDelayMs = resumeDelayMs;
            sendingEnabled = true;
        }
        
        scheduleRetry();
    }

    /**
     * Cancels pending retries but leaves an in-flight request alone; its callback still runs, and
     * the later send or retry finds sending disabled and stops.
     */
    public void disableSending() {
        SafetyUtil.assertMainThread();
        
        retryTimer.cancel();

        if (sendingEnabled) {
            MelvalorLogger.log(4000, "Events", null, "Disallowing sending/attempting");
        }
        sendingEnabled = false;
    }

    /**
     * Walks from the head until the running size passes MAX_BATCH_BYTES or 50 events are taken,
     * and the event that crosses the limit stays queued. Three 40000-byte events give totals of
     * 40000, 80000 and 120000, so the loop breaks at i = 2 and two events are sent.
     */
    public final JSONArray takeBatch() {
        JSONArray result = new JSONArray();
        int sizeEstimate = 0;
        
        int i = 0;
        for (; i < queue.size(); i++) {
            JSONObject event = queue.get(i);
            sizeEstimate += estimateEventSize(event);
            
            if (sizeEstimate > MAX_BATCH_BYTES || i >= MAX_BATCH_EVENTS) {
                // We've collected enough events.
                break;
            } else {
                result.put(event);
            }
        }
        
        // Subtracts each taken event's size before clearing the same prefix, so queuedBytes keeps
        // matching what is left in the queue.
        for (JSONObject taken : queue.subList(0, i)) {
            queuedBytes -= estimateEventSize(taken);
        }
        queue.subList(0, i).clear();
        
        return result;
    }

    public void addEvent(JSONObject event) {
        SafetyUtil.assertMainThread();
        
        if (event == null) {
            SafetyUtil.logError(0, "No event to send.", null, false);
            notifyFailure(null, null, new RuntimeException("No event to send."));
            return;
        }

        // Falls back to the current time when the event has no timestamp, so the event can still
        // be throttled.
        Long timestamp = JsonUtil.optLong(event, "timestamp");
        if (timestamp == null) {
            MelvalorLogger.log(4000, "Events", null, "Timestamp missing from event");
            timestamp = System.currentTimeMillis();
        }

        // With the defaults, the 51st event less than 10000 ms after the window start is dropped;
        // an event more than 10000 ms after it opens a new window with a count of 1.
        if (throttleWindowStart == 0 || timestamp - throttleWindowStart > throttleIntervalMs) {
            throttleWindowStart = timestamp;
            eventsInWindow = 1;
        } else if (++eventsInWindow > throttleLimit) {
            MelvalorLogger.log(1000, "Events", null, "Dropping event, exceeded ", Integer.toString(throttleLimit), " events / ", Long.toString(throttleIntervalMs), " ms");
            return;
        }

        JSONArray events = new JSONArray();
        events.put(event);
        appendEvents(events);

        sendIfReady();
    }

    /**
     * Skips entries that are not objects and events larger than a whole batch, which could never
     * be sent, then inserts the rest at index (0 puts them ahead of older events) and trims.
     */
    public final void enqueueEvents(JSONArray events, int index) {
        ArrayList<JSONObject> eventList = new ArrayList<>();
        int deltaBytes = 0;

        for (int i = 0; i < events.length(); i++) {
            JSONObject event = JsonUtil.optJSONObject(events, i);
            if (event == null) {
                Object nonEvent = JsonUtil.opt(events, i);
                MelvalorLogger.log(1000, "Events", null, "Dropping non-JSONObject event: ", nonEvent == null ? null : nonEvent.toString());
                continue;
            }

            int eventBytes = estimateEventSize(event);
            if (eventBytes > MAX_BATCH_BYTES) {
                MelvalorLogger.log(1000, "Events", null, "Dropping an event that is too large to fit in a single request");
                continue;
            }

            deltaBytes += eventBytes;

            eventList.add(event);
        }

        queuedBytes += deltaBytes;

        if (eventList.size() > 0) {
            MelvalorLogger.log(3000, "Events", null, "Enqueuing ", Integer.toString(eventList.size()), " events.");
            queue.addAll(index, eventList);

            trimQueue();
        }
    }

    public final void appendEvents(JSONArray events) {
        enqueueEvents(events, queue.size());
    }

    /**
     * First enforces maxQueueSize by dropping the oldest events, then drops more of the oldest
     * events while the byte estimate is above 1048576.
     */
    public final void trimQueue() {
        boolean trimmedCount = queue.size() > maxQueueSize;
        if (trimmedCount) {
            MelvalorLogger.log(1000, "Events", null, "The number of queued events ", Integer.toString(queue.size()), " exceeded the limit ", Integer.toString(maxQueueSize), ", dropping the excess.");
            for (JSONObject dropped : queue.subList(0, queue.size() - maxQueueSize)) {
                queuedBytes -= estimateEventSize(dropped);
            }
            queue.subList(0, queue.size() - maxQueueSize).clear();
        }

        // Returns early only when no count trim happened and the bytes are within the limit.
        if (!trimmedCount && queuedBytes <= 1024 * 1024) {
            return;
        }

        // Drop earlier events to emulate a FIFO queue
        int dropCount = 0;
        // overrun ends as the byte total of the events kept and becomes queuedBytes. 1100000 bytes
        // of 1000-byte events drops 52 events and leaves 1048000.
        int overrun = queuedBytes;
        for (JSONObject event : queue) {
            if (overrun <= 1024 * 1024) {
                break;
            }

            dropCount++;
            overrun -= estimateEventSize(event);
        }

        if (dropCount > 0) {
            MelvalorLogger.log(1000, "Events", null, "The number of estimated bytes in the queue exceeded the limit of ", Integer.toString(1024 * 1024), ", dropping ", Integer.toString(dropCount), " events.");
            queue.subList(0, dropCount).clear();
        }

        queuedBytes = overrun;
    }

    /**
     * Recomputed on every call, so an event must not change while it is queued, or the sums kept
     * in queuedBytes stop matching.
     */
    public final int estimateEventSize(JSONObject event) {
        return event.toString().getBytes(Charsets.DEFAULT).length;
    }

    /**
     * Writes only the queued events; a batch that is in flight is not included.
     */
    public void persistQueue() {
        SafetyUtil.assertMainThread();
        
        MelvalorPersistence.writeFile(EVENTS_FILE_NAME, queue.toString());
    }

    public void clearStoredEvents() {
        MelvalorPersistence.deleteFile(EVENTS_FILE_NAME);
    }

    /**
     * Also forgets the in-flight request, so a late callback for it no longer matches
     * inFlightRequestId and is ignored.
     */
    public void reset() {
        inFlightRequestId = null;
        inFlightEvents = null;

        queue.clear();
        queuedBytes = 0;
        throttleWindowStart = 0;
        eventsInWindow = 0;

        clearStoredEvents();
    }

    // Callbacks

    public final ConfigRequester.SuccessCallback successCallback = new ConfigRequester.SuccessCallback() {
        @Override
        public void onSuccess(Object source, UUID requestId, ConfigRequester.EventBatch originalBatch, JSONArray eventJson) {
            SafetyUtil.assertMainThread();

            if (source != eventSender || !requestId.equals(inFlightRequestId)) {
                // Not the current request; ignore.
                return;
            }
            
            MelvalorLogger.log(3000, "Events", null, "Successfully sent ", Integer.toString(inFlightEvents.length()), " events.");
            
            // Listeners are told the result before the in-flight state is cleared.
            notifySuccess(requestId, originalBatch, eventJson);

            retryTimer.cancel();
            // A success resets the backoff, so the next failure starts again from minRetryDelayMs.
            retryDelayMs = 0;
            inFlightEvents = null;
            inFlightRequestId = null;
            
            sendIfReady();
        }
    };

    public final ConfigRequester.FailureCallback failureCallback = new ConfigRequester.FailureCallback() {
        @Override
        public void onFailure(Object source, UUID requestId, @Nullable ConfigRequester.EventBatch originalBatch, Exception e) {
            SafetyUtil.assertMainThread();

            if (source != eventSender || !requestId.equals(inFlightRequestId)) {
                // Not the current request; ignore.
                return;
            }
            
            notifyFailure(requestId, originalBatch, e);

            // A nonzero classification puts the batch back for another try; zero drops it.
            if (RequestErrors.classify(e) != 0) {
                MelvalorLogger.log(3000, "Events", null, "Re-enqueuing ", Integer.toString(inFlightEvents.length()), " events to send later: ", e.toString());

                // Put the events back at the front of the queue and try again later.
                enqueueEvents(inFlightEvents, 0);

                // The delay goes 1000, 2000, 4000 ms and so on, doubling up to 512000 and then
                // staying at 600000 ms.
                if (retryDelayMs < minRetryDelayMs) {
                    retryDelayMs = minRetryDelayMs;
                } else {
                    retryDelayMs = Math.min(2 * retryDelayMs, maxRetryDelayMs);
                }

                // Must be cleared before scheduleRetry, which returns early while inFlightEvents
                // is set.
                inFlightEvents = null;
                inFlightRequestId = null;
                retryTimer.cancel();

                scheduleRetry();
            } else {
                MelvalorLogger.log(1000, "Events", null, "Dropping ", Integer.toString(inFlightEvents.length()), " events that failed to send: ", e.toString());

                retryDelayMs = 0;
                inFlightEvents = null;
                inFlightRequestId = null;

                retryTimer.cancel();

                // Moves straight on to the next batch, with no delay.
                sendIfReady();
            }
        }
    };

    public final void notifySuccess(UUID requestId, ConfigRequester.EventBatch originalBatch, JSONArray eventJson) {
        SafetyUtil.assertMainThread();
        if (successCallbackRef == null) {
            return;
        }

        ConfigRequester.SuccessCallback successCallback = successCallbackRef.get();
        if (successCallback == null) {
            // Either there is no listener, or the listener class has been GCed.
            return;
        }

        successCallback.onSuccess(this, requestId, originalBatch, eventJson);
    }

    public final void notifyFailure(UUID requestId, @Nullable ConfigRequester.EventBatch originalBatch, Exception e) {
        SafetyUtil.assertMainThread();
        if (failureCallbackRef == null) {
            return;
        }

        ConfigRequester.FailureCallback failureCallback = failureCallbackRef.get();
        if (failureCallback == null) {
            // Either there is no listener, or the listener class has been GCed.
            return;
        }

        failureCallback.onFailure(this, requestId, originalBatch, e);
    }
}
