/*
 * Implements the attributes client in two ways. The public set, update and delete methods queue
 * work through QueuedAttributesClientImpl. When a callback is given, they first park it under a
 * random request id in a shared static map. The *Now methods instead do the work synchronously:
 * they check registration, serialize the input and call AttributesManager. When a queued job
 * succeeds, AttributesJob calls sendCallback with the id, which fires onSuccess and removes the
 * map entry. AttributesOperationImpl is a Runnable that calls the *Now methods directly and
 * reports success or failure to its own callback; executeAttributesOperation runs it on a supplied
 * executor.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.AttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Implements methods of {@link AttributesClient}.
 */
public class AttributesClientImpl implements AttributesClient, AttributesClientInternal, SdkTags {
    /**
     * Shared by all instances and keyed by the UUID request id. Every read and write in this class
     * is guarded by synchronized on this map, because HashMap is not thread-safe and entries are
     * added on caller threads while sendCallback is invoked from AttributesJob. An entry is
     * removed only by sendCallback.
     */
    static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK = new HashMap<>();
    private static final String TAG = "AttributesClient";
    /**
     * One worker thread shared by every client built with the no-argument constructor, so their
     * submitted tasks run one at a time in submission order.
     */
    private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * The executor this instance was built with: the caller's own, a main-thread executor from
     * MceSdkInternal, or the shared single-thread one.
     */
    private Executor executor;

    public AttributesClientImpl() {
        this(ATTRIBUTE_OPERATIONS_EXECUTOR);
    }

    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns nothing because the operation's own run method calls the *Now method for its type
     * and reports the outcome to its callback.
     */
    public static void executeAttributesOperation(AttributesOperationImpl attributesOperation, Executor executor) {
        // run with executor
        executor.execute(attributesOperation);
    }

    /**
     * sendCallback when job is executed by job
     *
     * @param attributeReqId attributes request id
     */
    public static void sendCallback(String attributeReqId) {
        // Lookup, notify and remove happen under one lock, so an id cannot fire twice even if two
        // jobs report it at once; an unknown or already used id is ignored. The callback runs
        // while the lock is held. Java monitors are reentrant, so a callback that starts another
        // operation on the same thread does not deadlock, but a slow callback delays every other
        // registration.
        synchronized (REQUEST_ID_TO_CALLBACK) {
            AttributesCallbackHolder attributesCallbackHolder = REQUEST_ID_TO_CALLBACK.get(attributeReqId);
            if (attributesCallbackHolder != null) {
                attributesCallbackHolder.sendCallback();
                REQUEST_ID_TO_CALLBACK.remove(attributeReqId);
            }
        }
    }

    /**
     * Runs the delete on the calling thread and returns the manager's result, letting JSON and IO
     * errors propagate. Unlike setAttributesNow it has no shortcut for an empty key list, so even
     * an empty delete goes through the registration check and the manager.
     */
    public OperationResult deleteAttributesNow(Context context, List<String> attributeKeys, boolean isChannel, boolean removeIfExist) throws JSONException, IOException {
        Logger.d(TAG, "SDK delete attributes now was called with channel = " + isChannel, "Attr");
        // get user id and channel id as deleteAttribute request parameter
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Both ids are needed for the request. If either is missing, the call fails with a result
        // that has no response and no error, and the manager is never contacted.
        if (registrationDetails.getUserId() == null || registrationDetails.getChannelId() == null) {
            Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled", "Attr");
            return new OperationResult(false, null, null);
        }
        // convert attribute keys to string
        String attributeStr = AttributesUtil.getAttributeKeysAsString(attributeKeys);
        // call attributesManager to delete channel's attributes or user's attributes
        return AttributesManager.deleteAttributes(context, isChannel, attributeStr, removeIfExist);

    }

    @Override
    public void deleteChannelAttributes(Context context, List<String> attrKeys, OperationCallback<AttributesOperation> callback) {
        // generate request id for channel
        String actionId = callback != null ? UUID.randomUUID().toString() : null;
        // A request id exists only when a callback is given; otherwise it stays null and the
        // queued job has nothing to report back. The holder is registered before the work is
        // queued, so a fast job cannot finish before its callback can be found.
        if (callback != null) {
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(actionId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createDeleteChannelAttributesOperation(this, context, attrKeys, callback)));
            }
        }
        // The server call happens later in AttributesJob, and the callback fires only after that
        // job succeeds.
        QueuedAttributesClientImpl.deleteAttributes(context, attrKeys, true, actionId);

    }

    @Override
    public void deleteUserAttributes(Context context, List<String> attrKeys, OperationCallback<AttributesOperation> callback) {
        // generate request id for user
        String actionId = callback != null ? UUID.randomUUID().toString() : null;
        if (callback != null) {
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(actionId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createDeleteUserAttributesOperation(this, context, attrKeys, callback)));
            }
        }
        // Same flow as the channel delete, but with the channel argument false so the queued work
        // targets the user's attributes.
        QueuedAttributesClientImpl.deleteAttributes(context, attrKeys, false, actionId);
    }

    /**
     * Synchronous set or update. update and local are passed to AttributesManager unchanged. An
     * empty list succeeds at once without a registration check: for example, an empty list with
     * isChannel true returns success with no response and no error.
     */
    public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel, boolean update, boolean local) throws JSONException, IOException {
        Logger.d(TAG, "SDK set attributes now was called with channel = " + isChannel + " & update = " + update, "Attr");
        // attribute list is empty, return true
        if (attributes.isEmpty()) {
            return new OperationResult(true, null, null);
        }
        // get user id and channel id as setAttribute request parameter
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Same registration guard as the delete path, giving a failed result with nothing
        // attached.
        if (registrationDetails.getUserId() == null || registrationDetails.getChannelId() == null) {
            Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
            return new OperationResult(false, null, null);
        }
        // convert attribute list to json string
        String attributeStr = AttributesUtil.getAttributesAsString(attributes);
        // call attributesManager to set channel's attributes or user's attributes
        return AttributesManager.setAttributes(context, isChannel, update, attributeStr, local);
    }

    @Override
    public void setUserAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback) {
        // Set is routed to update, so setting user attributes queues exactly the same work as
        // updateUserAttributes.
        updateUserAttributes(context, attrList, callback);
    }


    @Override
    public void updateChannelAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback) {
        // generate request id for channel
        String actionId = callback != null ? UUID.randomUUID().toString() : null;
        if (callback != null) {
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(actionId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createUpdateChannelAttributesOperation(this, context, attrList, callback)));
            }
        }
        QueuedAttributesClientImpl.setAttributes(context, attrList, true, true, actionId);
    }

    @Override
    public void updateUserAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback) {
        // generate request id for user
        String actionId = callback != null ? UUID.randomUUID().toString() : null;
        if (callback != null) {
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(actionId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attrList, callback)));
            }
        }
        QueuedAttributesClientImpl.setAttributes(context, attrList, false, true, actionId);
    }


    /**
     * A @Link {@link AttributesOperation} job. This operation was queued by the public API.
     * It will directly call to manager when job start executed.
     */
    public static class AttributesOperationImpl implements AttributesOperation, Runnable {

        private AttributesClientImpl client;
        private Context context;

        private boolean channel;   // flag for updating channel/user attributes

        // set attributes
        private List<Attribute> attributes;

        // delete attributes
        private List<String> attributeKeys;

        private OperationCallback<AttributesOperation> callback;
        private AttributesOperation.Type type;

        /**
         * The factories below set exactly one of attributes and attributeKeys, matching type:
         * delete operations carry keys, update operations carry attributes, and the other list is
         * null.
         */
        private AttributesOperationImpl(AttributesClientImpl client, Context context, List<Attribute> attributes, List<String> attributeKeys,
                                        AttributesOperation.Type type, OperationCallback<AttributesOperation> callback, boolean isChannel) {
            this.client = client;
            this.context = context;
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
            this.callback = callback;
            this.channel = isChannel;
        }

        /**
         * The four factories differ only in the type and channel flag they fix, which is how run
         * picks the matching *Now call and its target.
         */
        public static AttributesOperationImpl createDeleteChannelAttributesOperation(AttributesClientImpl client, Context context,
                                                                                     List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys, Type.deleteAttributes, callback, true);
        }

        public static AttributesOperationImpl createDeleteUserAttributesOperation(AttributesClientImpl client, Context context,
                                                                                  List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys, Type.deleteAttributes, callback, false);
        }

        public static AttributesOperationImpl createUpdateChannelAttributesOperation(AttributesClientImpl client,
                                                                                     Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null, Type.updateAttributes, callback, true);
        }

        public static AttributesOperationImpl createUpdateUserAttributesOperation(AttributesClientImpl client,
                                                                                  Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null, Type.updateAttributes, callback, false);
        }

        @Override
        public List<String> getAttributeKeys() {
            return this.attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return this.attributes;
        }

        @Override
        public Type getType() {
            return this.type;
        }

        @Override
        public boolean isChannel() {
            return this.channel;
        }


        /**
         * when {@link AttributesOperationImpl} start executing,
         * this method will be called to execute operation in background using executor
         */
        @Override
        public void run() {
            // Exceptions from the *Now calls, including JSON and IO errors, and any other
            // Throwable are caught below and reported through onFailure with the throwable
            // attached, so the executor thread never receives them.
            OperationResult result = null;
            try {
                // execute different operation based on operation type
                switch (type) {
                    case deleteAttributes:
                        // delete attributes in background
                        result = client.deleteAttributesNow(context, attributeKeys, channel, false);
                        break;
                    case updateAttributes:
                        // update attributes in background
                        result = client.setAttributesNow(context, attributes, channel, true, false);
                        break;
                }
                // send success or failure callback
                if (result.isSuccess()) {
                    callback.onSuccess(this, result);
                } else {
                    callback.onFailure(this, result);
                }
            } catch (Throwable t) {
                callback.onFailure(this, new OperationResult(false, null, t));
            }
        }
    }

    /**
     * store request id and the callback
     */
    public static class AttributesCallbackHolder {

        private OperationCallback<AttributesOperation> callback;
        private AttributesOperation attributesOperation;

        public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback, AttributesOperation attributesOperation) {
            this.attributesOperation = attributesOperation;
            this.callback = callback;
        }

        /**
         * Always reports success with an empty result. It passes the stored operation so the
         * callback can see the type, channel flag and data of the original request.
         */
        public void sendCallback() {
            callback.onSuccess(attributesOperation, new OperationResult(true, null, null));
        }
    }
}
