/*
 * Queues attribute set and delete requests and sends them to the server later. The addToQueue
 * overloads build a string map (a JSON array of attributes or keys, presence-only channel/update
 * flags, the action type and an optional request id) and enqueue it through
 * AttributesQueueManager. When the queue fires, onQueueTrigger reads the action type back and
 * routes to setAttributes or deleteAttributes. Those rebuild the list from JSON and call the
 * AttributesClient obtained from PushManager. The extras keys are the only contract between the
 * enqueue side and the trigger side, so both must use the same constants. Alarm timing comes from
 * scheduleAlarms and retry spacing from AttributesBackoff.
 */
package com.ibm.mce.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.Attribute;
import unnamed.AttributeJson;
import unnamed.AttributesClient;
import unnamed.AttributesJob;
import unnamed.AttributesQueueManager;
import unnamed.QueueManager;
import unnamed.Backoff;
import unnamed.JsonUtils;
import unnamed.Logger2;
import unnamed.PushManager;
import unnamed.OperationResult;

/**
 * Listener for MCE Attributes and Channels uploading.
 */
public class AttributesQueueConsumer extends QueueAlarmListener {

    private static final String TAG = "AttributesIntentService";


    /**
     * Keys of the extras map. The channel and update flags only need to be present: readers test
     * containsKey, so the stored "true" is never read, and a missing key means false.
     */
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";

    /**
     * Stored in the extras as its name() string and matched with equals in onQueueTrigger, so
     * renaming a constant changes what entries already queued will match.
     */
    public enum ActionType {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES
    }

    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }


    /**
     * Example: two attributes, isChannel false, isUpdate true, requestId "r1" give a map with the
     * attributes JSON, update="true", ATTRIBUTES_ACTION_TYPE="SET_ATTRIBUTES" and
     * ATTRIBUTES_REQUEST_ID="r1", with no channels key.
     */
    public static void addToQueue(Context context,
                           List<Attribute> attributes,
                           boolean isChannel,
                           boolean isUpdate, String requestId) throws JSONException {
        Map<String, String> extras = createAttributesExtra(attributes, isChannel, isUpdate);
        extras.put(ATTRIBUTES_ACTION_TYPE, ActionType.SET_ATTRIBUTES.name());

        // A null id is left out, so onQueueTrigger reads null and sends no completion notice.
        if(requestId != null) {
            extras.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
        }

        AttributesQueueManager queueManager = new AttributesQueueManager(context);
        queueManager.enqueue(new AttributesQueueConsumer(), extras);
    }



    /**
     * Same shape as the set overload, but carries a JSON array of key names, the DELETE action
     * type and never an update flag.
     */
    public static void addToQueue(Context context, List<String> keys,
                           boolean isChannel, String requestId) throws JSONException {
        Map<String, String> extras = createKeysExtra(keys, isChannel);
        extras.put(ATTRIBUTES_ACTION_TYPE, ActionType.DELETE_ATTRIBUTES.name());

        if(requestId != null) {
            extras.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
        }

        AttributesQueueManager queueManager = new AttributesQueueManager(context);
        queueManager.enqueue(new AttributesQueueConsumer(), extras);
    }



    public static Map<String, String> createAttributesExtra(List<Attribute> attributes, boolean isChannel, boolean isUpdate) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        // A JSONException from serialising the attributes propagates to the caller, and nothing is
        // enqueued.
        extras.put(ATTRIBUTES_EXTRAS_KEY, AttributeJson.toJson(attributes).toString());
        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }

        if (isUpdate) {
            extras.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return extras;
    }

    public static Map<String, String> createKeysExtra(List<String> keys, boolean isChannel) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put(ATTRIBUTE_KEYS_EXTRAS_KEY, JsonUtils.StringList.toJson(keys).toString());
        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }

        return extras;
    }

    @Override
    public Class getJobClass(Context context) {
        return AttributesJob.class;
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager manager, PendingIntent intent,
                                  boolean immediate) {
        // An immediate request fires at the current elapsed time. Otherwise it fires after
        // getSchedulingInterval. ELAPSED_REALTIME_WAKEUP wakes the device and ignores wall-clock
        // changes.
        long triggerAtTime = (immediate) ? 0 : getSchedulingInterval(context);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + triggerAtTime, intent);
        // The logged value is the absolute elapsed-realtime trigger time, not the interval. It is
        // read again, so it can differ slightly from the time actually set.
        Logger2.debug(TAG, "Attributes service was scheduled with interval "
                + (SystemClock.elapsedRealtime() + triggerAtTime));
    }

    @Override
    public QueueManager getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public QueueResult onQueueTrigger(Context context, Map<String, String> extras) {
        Logger2.debug(TAG,
                "Attributes onQueueTrigger was called");

        // Without extras there is no action to run, so the entry is reported as failed.
        if (extras == null) {
            Logger2.warn(TAG, "Extra is null in MCEAttributesListener.");
            return new QueueResult(false);
        }

        OperationResult result = null;

        String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);

        String requestId = extras.get(ATTRIBUTES_REQUEST_ID_KEY);

        Logger2.debug(TAG, "Attributes action type: " + actionType);
        if (actionType.equals(ActionType.SET_ATTRIBUTES.name())) {
            result = setAttributes(context, extras);
        } else if (actionType.equals(ActionType.DELETE_ATTRIBUTES.name())) {
            result = deleteAttributes(context, extras);
        }

        // The request is reported complete only on success and only when a request id was queued
        // with it.
        if (result.isSuccess() && requestId != null) {
            AttributesClient.notifyRequestCompleted(requestId);
        }

        // The success flag and details from the client are carried into the QueueResult returned
        // to the queue.
        return new QueueResult(result.isSuccess(), result.getDetails());
    }

    public OperationResult setAttributes(Context context, Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            // Parses the JSON string stored by createAttributesExtra back into attributes.
            // Malformed text ends in the JSONException branch, which returns a failure without
            // logging.
            List<Attribute> attributes = AttributeJson.fromJson(new
                    JSONArray(extras.get(ATTRIBUTES_EXTRAS_KEY)));

            Logger2.debug(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate);

            return ((AttributesClient) PushManager.getClient(true)).setAttributes(context, attributes, isChannel, isUpdate, true);
        } catch (MalformedURLException e) {
            Logger2.error(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger2.error(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    public OperationResult deleteAttributes(Context context, Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            // Rebuilds the key list stored by createKeysExtra. Error handling matches
            // setAttributes, including the catch order.
            List<String> attributes = JsonUtils.StringList.fromJson(new JSONArray(extras.get(ATTRIBUTE_KEYS_EXTRAS_KEY)));
            Logger2.debug(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);
            return ((AttributesClient) PushManager.getClient(true)).deleteAttributes(context, attributes, isChannel, true);
        } catch (MalformedURLException e) {
            Logger2.error(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger2.error(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    public static final String COPYRIGHT = "\n" +
            "\n" +
            "Licensed Materials - Property of IBM\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
            "\n";

    /**
     * Inner, non-static class, so each instance is tied to an AttributesQueueConsumer.
     */
    public class AttributesBackoff extends Backoff {
        public AttributesBackoff(Context context) {
            super(context);
        }

        @Override
        public long[] getIntervals() {
            // Nine non-decreasing intervals from 1 to 90. A new array is built on each call, so
            // callers cannot alter a shared copy.
            long[] backoffMinutes = {1, 1, 2, 5, 10, 20, 30, 60, 90};
            return backoffMinutes;
        }

        @Override
        public String getName() {
            return "AttrBackOff";
        }

    }

    @Override
    public Backoff getBackoff(Context context) {
        // A new backoff object is created on every call.
        return new AttributesBackoff(context);
    }

}
