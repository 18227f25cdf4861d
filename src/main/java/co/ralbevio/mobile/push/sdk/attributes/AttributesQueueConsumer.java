package co.ralbevio.mobile.push.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A queue consumer that calls {@link AttributesClientImpl} to actually create and send the request to the server.
 * The queue handles it because we need a way to retry sending the request if it is failed.
 * This helper class extends QueueAlarmListener in order to allow it to poll the queue and access the added entries.
 *
 */
public class AttributesQueueConsumer extends QueueAlarmListener implements SdkTags
{
    /**
     * The constant names are stored as strings under ATTRIBUTES_ACTION_TYPE and matched with
     * name() on trigger. Renaming a constant stops already queued entries from matching.
     */
    public enum AttributesActionType
    {
        SET_ATTRIBUTES, DELETE_ATTRIBUTES
    }

    private static final String TAG = "AttributesIntentService";
    // Keys for extras
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    /**
     * These key strings are written into queued tasks and read back later. "attributes" and "keys"
     * also name the JSON fields that AttributesManager reads.
     */
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    /**
     * Flag keys are only ever stored with the value "true". Readers test presence, so absence
     * means a user operation or a set.
     */
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

    public AttributesQueueConsumer()
    {
        super(AttributesQueueConsumer.class.getName());
    }

    /**
     * Creates attributes queue manager Object associated with instance of this service
     *
     * @param context
     *            Current Application Context
     */
    @Override
    public QueueManger getQueueManger(Context context)
    {
        // Each call makes a new manager, but all of them share the single queue instance held by
        // AttributesQueueManager.
        return new AttributesQueueManager(context);
    }

    /**
     * The implementation of the MCE attributes queue is implemented using a simple FIFO policy. <br>
     * On Queue triggered, we retrieve the next entry in the queue. <br>
     * Backoff is taken care of by QueueAlarmListener, which is the base class of this class.
     *
     * @param context    Context
     * @param intentExtras extras of the queued task
     * @return The result of the operation
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> intentExtras)
    {
        // When not registered, the entry is reported as failed without sending. Retry timing is
        // left to the base class.
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);

        if (SdkState.REGISTERED.equals(sdkState))
        {
            Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");
            if (intentExtras != null)
            {
                String attributesAction = intentExtras.get(ATTRIBUTES_ACTION_TYPE);
                String attributesRequestId = intentExtras.get(ATTRIBUTES_REQUEST_ID_KEY);
                Logger.d(TAG, "Attributes action type: " + attributesAction, "Attr", "Task");

                OperationResult operationResult = null;

                // Dispatch compares stored strings with the enum names. Set and delete each build
                // their own request from the same extras map.
                if (attributesAction.equals(AttributesActionType.SET_ATTRIBUTES.name()))
                {
                    operationResult = setAttributes(context, intentExtras);
                }
                else if (attributesAction.equals(AttributesActionType.DELETE_ATTRIBUTES.name()))
                {
                    operationResult = deleteAttributes(context, intentExtras);
                }

                // The callback fires only on success and only for entries queued with a request
                // id. The public client methods queue with a null id and get no callback.
                if(operationResult.isSuccess() && attributesRequestId != null )
                {
                    AttributesClientImpl.sendCallback(attributesRequestId);
                }
                // The base class receives both the success flag and the HTTP response of this
                // attempt.
                return new QueuedOperationResult(operationResult.isSuccess(), operationResult.getHttpResponse());
            }
            else
            {
                Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");
                return new QueuedOperationResult(false);
            }
        }
        else // not registered
        {
            return new QueuedOperationResult(false);
        }
    }

    /**
     * We schedule the alarm even if there is error_code since we want to be able to retry the operation again.
     *
     * @param context                 of calling activity/service
     * @param alarmManager            object
     * @param alarmIntent the alarm should trigger
     * @param isPreviousAlarmSucceded If the previous operation succeeded. This is used if we backOff
     *                                feature is wanted, otherwise, it is ignored.
     */
    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean isPreviousAlarmSucceded)
    {
        // Settings the return alarm according to success or failure
        long alarmBroadcastInterval = 0;
        // On success the interval stays 0, so the next entry is triggered immediately. After a
        // failure the backoff interval is used.
        if (!isPreviousAlarmSucceded)
        {
            alarmBroadcastInterval = getSchedulingInterval(context);
        }

        // Setting the time
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + alarmBroadcastInterval, alarmIntent);
        // Logs the absolute elapsed-realtime trigger time, not the interval itself.
        Logger.d(TAG, "Attributes service was scheduled with interval " + (SystemClock.elapsedRealtime() + alarmBroadcastInterval),"Attr","Task");
    }

    @Override
    public BackOff getBackoff(Context context)
    {
        return new AttrBackOff(context);
    }

    /**
     * BackOff timings used for retrying operations such as attributes upload
     */
    public class AttrBackOff extends BackOff
    {

        public AttrBackOff(Context context)
        {
            super(context);
        }

        /**
         * Back off times, in minutes
         */
        @Override
        public long[] getBackOffTimeInMin()
        {
            // Nine steps in minutes, 219 minutes in total across the list.
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }

        @Override
        public String getClassName()
        {
            return "AttrBackOff";
        }
    }

    @Override
    public Class getJobClass(Context context)
    {
        return AttributesJob.class;
    }


    /**
     * Add set-attributes data to the sets queue. Data includes List of attributes as JSON representation, flags.
     *
     * @param context     Current Application Context
     * @param attributes List of attributes as JSON representation.
     * @param isChannel   Boolean, if it is of a channel type, isChannel should be true.
     * @param isUpdate    isUpdate should be set to true, otherwise, false
     * @param requestId   a value by which you can track operation results, i.e parallel request results
     */
    public static void addToQueue(Context context, List<Attribute> attributes, boolean isChannel, boolean isUpdate, String requestId) throws JSONException
    {
        // Resulting extras for a user update: attributes = JSON array text, update = "true",
        // ATTRIBUTES_ACTION_TYPE = "SET_ATTRIBUTES", plus the request id if one was given.
        Map<String, String> extrasMap;
        String attributeType;
        extrasMap = createAttributesExtra(attributes, isChannel, isUpdate);
        attributeType = AttributesActionType.SET_ATTRIBUTES.name();
        extrasMap.put(ATTRIBUTES_ACTION_TYPE,attributeType);

        if(requestId != null)
            extrasMap.put(ATTRIBUTES_REQUEST_ID_KEY,requestId);

        AttributesQueueManager attributesQueueManager = new AttributesQueueManager(context);
        // The entry is added to the shared attributes queue together with a new consumer instance.
        attributesQueueManager.add(new AttributesQueueConsumer(),extrasMap);
    }

    /**
     * Add del-attributes data to the sets queue. Data includes List of attributes keys as JSON representation, flags.
     *
     * @param context     Current Application Context
     * @param attributesKeys List of attributes keys Representation.
     * @param isChannel   Boolean, if it is of a channel type, isChannel should be true.
     * @param requestId   a value by which you can track operation results, i.e parallel request results
     */
    public static void addToQueue(Context context, List<String> attributesKeys, boolean isChannel, String requestId) throws JSONException
    {
        Map<String, String> extrasMap;
        String attributeType;
        extrasMap = createAttributesDeletesExtra(attributesKeys, isChannel);
        attributeType = AttributesActionType.DELETE_ATTRIBUTES.name();
        extrasMap.put(ATTRIBUTES_ACTION_TYPE,attributeType);

        if(requestId != null)
            extrasMap.put(ATTRIBUTES_REQUEST_ID_KEY,requestId);

        AttributesQueueManager attributesQueueManager = new AttributesQueueManager(context);
        attributesQueueManager.add(new AttributesQueueConsumer(),extrasMap);
    }

    private static Map<String, String> createAttributesDeletesExtra(List<String> attributesKeys, boolean isChannel) throws JSONException
    {
        Map<String, String> intentData = new HashMap<>();

        // Keys are stored as JSON array text. The delete path parses this text back into a list.
        String attributesKeysString = MessagingManager.StringJson.toJSONArray(attributesKeys).toString();
        intentData.put(ATTRIBUTE_KEYS_EXTRAS_KEY, attributesKeysString);

        if (isChannel)
            intentData.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        return intentData;
    }

    public static Map<String, String> createAttributesExtra(List<Attribute> attributes, boolean isChannel, boolean isUpdate) throws JSONException
    {

        Map<String, String> intentData = new HashMap<>();

        String attributesString = AttributeJson.toJSONArray(attributes).toString();
        intentData.put(ATTRIBUTES_EXTRAS_KEY, attributesString);

        if (isChannel)
            intentData.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());

        if (isUpdate)
            intentData.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());

        return intentData;

    }

    /**
     *  Sends a delete attribute request to the server.
     *
     * @param context Current context
     * @param params extras created from task
     * @return OperationResult instance with request result data
     */

    public OperationResult deleteAttributes(Context context, Map<String, String> params)
    {
        try
        {
            boolean isChannelAttribute = false;
            if (params.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isChannelAttribute = true;

            // Getting the string and creating the json.
            String deleteAttributeJson = params.get(ATTRIBUTE_KEYS_EXTRAS_KEY);
            // Extras that do not parse as a JSON array end in the JSONException branch with a
            // failed result.
            List<String> attributes = MessagingManager.StringJson.fromJSONArray(new JSONArray(deleteAttributeJson));

            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannelAttribute, "Attr", "Task");
            // Sending out the request
            final AttributesClientImpl attributesClient = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            return attributesClient.deleteAttributesNow(context,attributes,isChannelAttribute,true);
        }

        catch (MalformedURLException exception)
        {
            // This catch must stay ahead of the IOException catch, since MalformedURLException is
            // a subclass.
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", exception, "Attr", "Task");
            return new OperationResult(false, null, exception);
        }

        catch (IOException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE", exception, "Attr", "Task");
            return new OperationResult(false, null, exception);
        }
        catch (JSONException exception)
        {
            return new OperationResult(false, null, exception);
        }
    }


    /**
     * Check the params to see whether they contain the channel and update flags.
     * Then calls the attributes client with the boolean values.
     *
     * @param context of calling activity/service
     * @param params extras created from task
     */
    public OperationResult setAttributes(Context context, Map<String, String> params)
    {
        try
        {
            boolean isChannelAttribute = false;
            boolean isUpdate = false;

            if (params.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isChannelAttribute = true;

            if (params.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isUpdate = true;

            // Getting the string and creating the json.
            String attributesJson = params.get(ATTRIBUTES_EXTRAS_KEY);

            // This path sends through AttributesClientImpl, not through AttributesManager's
            // map-based methods.
            List<Attribute> attributes = AttributeJson.fromJSONArray(new JSONArray(attributesJson));

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannelAttribute + " & isUpdate = " + isUpdate, "Attr", "Task");

            // Send out the request
            final AttributesClientImpl attributesClient = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            return attributesClient.setAttributesNow(context,attributes, isChannelAttribute, isUpdate,true);
        }

        catch (MalformedURLException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", exception, "Attr", "Task");
            return new OperationResult(false, null, exception);
        }

        catch (IOException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE", exception, "Attr", "Task");
            return new OperationResult(false, null, exception);
        }

        catch (JSONException exception)
        {
            return new OperationResult(false, null, exception);
        }

    }



}
