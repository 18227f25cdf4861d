/*
 * Executes queued attribute work when the queue triggers it. The extras map carries a JSON-encoded
 * attribute list or key list, optional channel and update flags, an action type and an optional
 * request id. onQueueTrigger checks that the SDK is registered and dispatches on the action type
 * to setAttributes or deleteAttributes. Those decode the extras and call the synchronous *Now
 * methods of AttributesClientImpl; on success, the waiting callback is released through
 * AttributesClientImpl.sendCallback. The queue manager, listener and backoff schedule that drive
 * the job come from the three factory overrides.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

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
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * class extended QueuedJob, this class will be called when job is executed
 */
public class AttributesJob extends QueueJob implements SdkTags {

    /**
     * The flag keys mean true by their presence alone: the readers use containsKey, so a false
     * flag is encoded by leaving the key out.
     */
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";

    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";

    /**
     * Holds the name() of an AttributesActionType, which onQueueTrigger compares as a string.
     */
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";

    /**
     * Links the job to a callback parked in AttributesClientImpl; when it is absent, no callback
     * is sent.
     */
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";

    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";

    private static final String TAG = "AttributesJob";

    /**
     * This enum is being used for detecting attribute operation tasks
     */
    public enum AttributesActionType {
        /**
         * Set or update attributes.
         */
        SET_ATTRIBUTES,

        /**
         * Delete attributes.
         */
        DELETE_ATTRIBUTES
    }

    /**
     * Builds the payload for a set or update: the attributes as a JSON array string, plus the
     * channel and update keys only when their flags are true. For example, isChannel true with
     * isUpdate false gives the keys attributes and channels but no update key. The action type and
     * request id are not added here.
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attrList,
                                                     boolean isChannel, boolean isUpdate) throws JSONException {
        Map<String, String> setAttrExtra = new HashMap<>();
        setAttrExtra.put(ATTRIBUTES_EXTRAS_KEY, AttributeJson.toJSONArray(attrList).toString());
        if (isChannel) {
            setAttrExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        if (isUpdate) {
            setAttrExtra.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return setAttrExtra;
    }

    /**
     * Delete payload: the keys as a JSON array string, plus the channel key only for channel
     * deletes; deletes have no update flag.
     */
    private static Map<String, String> createAttributesDeletesExtra(List<String> attributeKeys,
                                                                    boolean isChannel) throws JSONException {
        Map<String, String> deleteAttrExtra = new HashMap<>();
        deleteAttrExtra.put(ATTRIBUTE_KEYS_EXTRAS_KEY, MessagingManager.StringJson.toJSONArray(attributeKeys).toString());
        if (isChannel) {
            deleteAttrExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return deleteAttrExtra;
    }

    /**
     * this method will be called when the queued job is triggered
     * @param context android.content.Context
     * @param extras job extras
     */
    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");
        // Missing extras are logged as an error and reported as a failed operation.
        if (extras != null) {
            // Check that the SDK is registered
            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
            // While the SDK is not registered, the work is refused as failed before any extras are
            // decoded.
            if (!SdkState.REGISTERED.equals(sdkState)) {
                Logger.d(TAG, "Attributes onQueueTrigger was aborted - sdk state is not registered", "Attr", "Task");
                return new QueueAlarmListener.QueuedOperationResult(false);
            }
            // get type of operation for queued operation job
            String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);
            // A job with no action type is reported as succeeded without any work being done.
            if (actionType == null) {
                // if action type is null, return true
                return new QueueAlarmListener.QueuedOperationResult(true);
            }
            // get request id
            String requestID = extras.get(ATTRIBUTES_REQUEST_ID_KEY);
            // handle set attributes operations
            OperationResult result = null;
            Logger.d(TAG, "Attributes action type: " + actionType, "Attr", "Task");
            // Matching is by the enum name string, so the stored value must be exactly
            // SET_ATTRIBUTES or DELETE_ATTRIBUTES.
            if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
                result = setAttributes(context, extras);
            } else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                result = deleteAttributes(context, extras);
            }
            // execute callback
            if (result.isSuccess() && requestID != null) {
                // The callback is released only after a successful call with a request id. On
                // failure nothing is sent, and the holder stays in AttributesClientImpl's map.
                AttributesClientImpl.sendCallback(requestID);
            }
            // The success flag and HTTP response from the call become the queue result.
            return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
        } else {
            Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }
    }

    /**
     * call AttributesClientImpl to call setAttributes
     * @param context android.content.Context
     * @param extras job extras
     * @return OperationResult
     */
    public OperationResult setAttributes(Context context, Map<String, String> extras) {
        OperationResult result;
        try {
            // These are presence checks, not value parsing: a stored "false" would still read as
            // true.
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            // Invalid JSON in the attributes extra throws JSONException, which is caught below and
            // becomes a failed result.
            List<Attribute> attributes = AttributeJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTES_EXTRAS_KEY)));
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate, "Attr", "Task");

            // The cast relies on getAttributesClient returning an AttributesClientImpl. local is
            // passed as true here, unlike the direct run path in AttributesClientImpl, which
            // passes false.
            result = ((AttributesClientImpl) MceSdk.getAttributesClient(true)).setAttributesNow(context, attributes, isChannel, isUpdate, true);

        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException, so it must be caught before the
            // IOException clause; Java rejects the reverse order as unreachable.
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (JSONException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        }
        return result;
    }

    /**
     * This method will call deleteAttributes in AttributesClientImpl
     * @param context android.content.Context
     * @param extras job extras
     * @return OperationResult
     */
    public OperationResult deleteAttributes(Context context, Map<String, String> extras) {
        OperationResult result;
        try {
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            // The keys extra must hold a JSON array of strings; otherwise the JSONException clause
            // below turns the failure into a result.
            List<String> attributeKeys = MessagingManager.StringJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTE_KEYS_EXTRAS_KEY)));
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel, "Attr", "Task");

            // removeIfExist is true on this queued path, while the direct run path in
            // AttributesClientImpl passes false.
            result = ((AttributesClientImpl) MceSdk.getAttributesClient(true)).deleteAttributesNow(context, attributeKeys, isChannel, true);

        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (JSONException e) {
            result = new OperationResult(false, null, e);
        }
        return result;
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new AttrBackOff(context);
    }

    @Override
    public QueueAlarmListener getListener() {
        return new AttributesQueueConsumer();
    }

    /**
     * This class provide back off for Attributes related operation jobs
     */
    public class AttrBackOff extends BackOff {
        /**
         * An inner non-static class, so creating one needs an enclosing AttributesJob instance,
         * which getBackoff supplies.
         */
        public AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Nine delays in minutes, rising from 1 to 90; how the entries are consumed is up to
            // BackOff.
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }
    }
}
