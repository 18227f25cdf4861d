package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.QueuedAttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * An implementation of the queued attributes client. <br>
 * This implementation queues the attribute operations to be sent later.<br>
 *
 */
public class QueuedAttributesClientImpl implements QueuedAttributesClient, QueuedAttributesClientInternal, SdkTags
{

    // Logging
    private static final String TAG = "AttributesClient";

     //Used a single executor to make sure we have one thread at a time.
     private final static Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void setUserAttributes(final Context context, final List<Attribute> attributes) throws JSONException
    {
        // Set and update take the same path here: a user update, sent with POST.
        updateUserAttributes(context, attributes);
    }

    @Override
    public void updateUserAttributes(final Context context, final List<Attribute> attributes) throws JSONException
    {
        // Arguments: user attributes, update, and no request id, so no completion callback.
        QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, null);
    }

    @Override
    public void updateChannelAttributes(Context context, List<Attribute> attributes) throws JSONException
    {
        QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, null);
    }


    @Override
    public void deleteUserAttributes(final Context context, final List<String> attributesKeys) throws JSONException
    {
        QueuedAttributesClientImpl.deleteAttributes(context, attributesKeys, false,null);
    }

    @Override
    public void deleteChannelAttributes(Context context, List<String> attributesKeys) throws JSONException
    {
        QueuedAttributesClientImpl.deleteAttributes(context, attributesKeys, true,null);
    }

    /**
     * Deletes the specified attribute(s) from the user or channel
     *
     * @param context  Current application context
     * @param attributesKeys list of attributes to be deleted
     * @param isChannel true if deleting a channel attribute
     * @param requestId request id if this is internal classes request
     */
    public static void deleteAttributes(final Context context, final List<String> attributesKeys, final boolean isChannel,final String requestId)
    {
        Logger.d(TAG, "SDK delete attributes was called with channel = " + isChannel, "Attr");

        // Get the registered user/channel
        final RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // Registration is checked when the operation is added. Without both ids the operation is
        // dropped with only a debug log, and nothing is queued.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null)
        {
            // Queuing runs on a new thread so that the caller does not do the insert. Two quick
            // calls may reach the queue in either order.
            final Thread sendAttributesThread = new Thread(new Runnable()
            {

                public void run()
                {
                    try
                    {
                        // A JSON failure is only logged. The caller has already returned and is
                        // not told.
                        AttributesQueueConsumer.addToQueue(context, attributesKeys, isChannel,requestId);
                        Logger.d(TAG, "Attributes service was initialized with delete attributes", "Attr");
                    }
                    catch (JSONException e)
                    {
                        Logger.e(TAG, "JSON error while creating attribute keys", e, "Attr");
                    }

                }
            });
            sendAttributesThread.start();
        }
        else
            Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled", "Attr");
    }

    /**
     * Set/updates the specified attribute(s) of the user/channel by adding them to the attributes queue.
     *
     * @param context  Current application context
     * @param attributes    list of attributes to be set / updated
     * @param isChannel true if set/update a channel attribute
     * @param isUpdate Whether this should be treated as an update, as opposed to a set, which overwrites
     * @param requestId request id if this is internal classes request
     */
    public static void setAttributes(final Context context, final List<Attribute> attributes, final boolean isChannel, final boolean isUpdate,final String requestId)
    {
        Logger.d(TAG, "SDK set attributes was called with channel = " + isChannel + " & update = " + isUpdate, "Attr");

        final RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // Same registration rule as delete: nothing is queued unless both ids are known.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null)
        {
            // Set calls run one at a time on the shared single-thread executor, so they reach the
            // queue in call order.
            Thread sendAttributesThread = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        AttributesQueueConsumer.addToQueue(context, attributes, isChannel, isUpdate, requestId);
                        Logger.d(TAG, "Attributes service was initialized with set attributes", "Attr");
                    }
                    catch (JSONException e)
                    {
                        Logger.e(TAG, "JSON error while creating attributes", e, "Attr");
                    }
                }
            });

            ATTRIBUTE_OPERATIONS_EXECUTOR.execute(sendAttributesThread);
        } else
            Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
    }




}
