package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains logic for attributes manipulation against local cache and network.
 * We store the local cache to prevent network communication when sending already sent attribute.
 *
 */
public class AttributesManager implements SdkTags
{
    private static final String TAG = "AttributesManager";

    /**
     * Used to broadcast status of attribute operation
     *
     * @param context Current Context
     * @param operationBundle Bundle instance with current action
     */
    private static void broadcastAttributesOperationEvent(Context context, Bundle operationBundle) throws JSONException
    {
        // Wraps the operation bundle as attributes-operation feedback, which is how listeners
        // learn which keys or attributes the server accepted.
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, operationBundle, null);
    }

    /**
     *  Sends a delete attribute request to the server.
     *
     * @param context Current context
     * @param params extras created from task
     * @return OperationResult instance with request result data
     */

    public static OperationResult deleteAttributes(Context context, Map<String, String> params)
    {
        try
        {
            // Only the presence of the channel key matters. Its stored value is never read, so any
            // value marks a channel operation.
            boolean isChannelAttribute = false;
            if (params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isChannelAttribute = true;

            // Sending out the request
            return deleteAttributes(context,isChannelAttribute,params.get(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY),true);
        }

        catch (MalformedURLException exception)
        {
            // MalformedURLException extends IOException, so this catch must stay ahead of the
            // IOException one. Both failures come back as an unsuccessful result rather than being
            // thrown.
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", exception, "Attr", "SrvA");
            return new OperationResult(false, null, exception);
        }

        catch (IOException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE", exception, "Attr");
            return new OperationResult(false, null, exception);
        }
    }

    /**
     * Generates the broadcast bundle for a delete attributes operation.
     * {@param attributeKeysJson} Attribute keys JSON as string
     */
    private static Bundle generateDeleteAttributeOperationBundle(String attributeKeysJson) throws JSONException
    {
        // Expects an object holding a "keys" array, e.g. {"keys":["a","b"]}. The bundle carries
        // only the array text ["a","b"]. A missing array throws JSONException.
        JSONObject attributeKeysJsonObject = new JSONObject(attributeKeysJson);
        JSONArray attributeKeysArray = attributeKeysJsonObject.getJSONArray(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY);

        Bundle bundle = new Bundle();
        // Receivers tell a delete from a set by this string, the enum constant's name.
        bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.deleteAttributes.name());
        bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS", attributeKeysArray.toString());
        return bundle;
    }

    /**
     * Generates the broadcast bundle for a set attributes operation.
     * {@param attributesJson} Attributes JSON as string
     */
    private static Bundle generateSetAttributeOperationBundle(String attributesJson) throws JSONException
    {
        // Expects an object holding an "attributes" array. The bundle carries only that array's
        // text, tagged as an update operation even when it was sent with PUT.
        JSONObject attributesJsonObject = new JSONObject(attributesJson);
        JSONArray attributesArray = attributesJsonObject.getJSONArray(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);

        Bundle bundle = new Bundle();
        bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.updateAttributes.name());
        bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTES", attributesArray.toString());
        return bundle;
    }

    /**
     * Check the params to see whether they contain the channel and update flags.
     * Then calls the static setAttributes() with the boolean values.
     *
     * @param context of calling activity/service
     * @param params extras created from task
     */
    public OperationResult setAttributes(Context context, Map<String, String> params)
    {
        try
        {
            // As with delete, the flags are present-or-absent keys, not parsed booleans.
            boolean isChannelAttribute = false;
            boolean isUpdate = false;

            if (params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isChannelAttribute = true;

            if (params.containsKey(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY))
                isUpdate = true;

            // Left as raw JSON text here. Filtering and parsing happen in the static overload.
            String attributes = params.get(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannelAttribute + " & isUpdate = " + isUpdate, "Attr");

            // Send out the request
            return setAttributes(context,isChannelAttribute, isUpdate, attributes,true);
        }

        catch (MalformedURLException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", exception, "Attr", "SrvA");
            return new OperationResult(false, null, exception);
        }

        catch (IOException exception)
        {
            Logger.e(TAG, "Error while updating attributes with MCE", exception, "Attr");
            return new OperationResult(false, null, exception);
        }
    }

    /**
     * Deletes attributes that may be more than one.
     * The keys are first filtered against the local list; if nothing is left to delete, nothing is sent.
     * If the delete operation succeeds, we remove the values from the local list, so then later if we will perform another
     * delete with same attribute we wont send it to the server.
     *
     * @param context  Context used to access database
     * @param isChannelAttribute Boolean indicating whether deleteAttribute is for Channel or User.
     * @param attributeKeysJson JSON with keys for deleteAttribute.
     * @param broadcastStatus Boolean indicating whether a broadcast should be sent.
     * @return OperationResult instance contain boolean operation result and response
     */
    public static OperationResult deleteAttributes(Context context, boolean isChannelAttribute, String attributeKeysJson, boolean broadcastStatus) throws IOException
    {
        // Both ids are needed because the request URLs embed the user id, and channel URLs also
        // embed the channel id.
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null)
        {
            // Filtering runs only after the registration check, so an unregistered device never
            // reads the local store here.
            String attributeKeysJsonForServer = StoredAttributeDatabase.filterAttributesKeysData(context, attributeKeysJson);

            // Null means every key was already filtered out. This is reported as success with no
            // response and no exception, and no request is sent.
            if(attributeKeysJsonForServer == null)
                return new OperationResult(true,null,null);

            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannelAttribute, "Attr");
            String urlString;

            // Determine whether the request is meant for user or channel attributes
            if (isChannelAttribute)
                urlString = AttributesPreferences.URL.getChannelAttributesUrl(context);
            else
                urlString = AttributesPreferences.URL.getUserAttributesUrl(context);

            // Only the filtered keys are sent, not the keys the caller asked for.
            HttpHelper.Response response = HttpHelper.deleteJson(urlString, attributeKeysJsonForServer);
            // A delete succeeds with a 202
            if (response != null && response.getHttpResponseCode() == 202)
            {
                // Only 202 counts as success. Any other code, or a null response, returns failure
                // and leaves the local store untouched.
                Logger.d(TAG, "Delete attributes was successfully sent to the server: " + response.getHttpResponseCode(), "Attr", "SrvA");
                try
                {
                    // The store changes only after the server accepts the delete, so a failed
                    // delete is not filtered out on a later retry.
                    StoredAttributeDatabase.Helper helper = StoredAttributeDatabase.getHelper(context);
                    JSONObject filtereDeletedAttributesKeysJson = new JSONObject(attributeKeysJsonForServer);
                    JSONArray filtereDeletedAttributeKeysJsonArray = filtereDeletedAttributesKeysJson.getJSONArray(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY);
                    helper.deleteAttribute(filtereDeletedAttributeKeysJsonArray);

                    Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr");
                }
                catch (JSONException e)
                {
                }

                // Runs after the store update and reports the filtered keys. A JSON failure in
                // either step does not change the success result.
                if(broadcastStatus)
                {
                    try
                    {
                        broadcastAttributesOperationEvent(context, generateDeleteAttributeOperationBundle(attributeKeysJsonForServer));
                    }
                    catch (JSONException e)
                    {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }
                return new OperationResult(true, response, null);
            }
            else
                return new OperationResult(false, response, null);
        }
        else
        {
            // An unregistered device gets failure with neither a response nor an exception.
            Logger.i(TAG, "Device not registered - not deleting attributes");
            return new OperationResult(false, null, null);
        }
    }

    /**
     * Sends the attributes list, which may hold more than one attribute.
     * Attribute-value pairs that are already stored locally are filtered out first.
     * If nothing is left after filtering, nothing is sent.
     *
     * When the json is sent successfully, we add the new attributeName-attributeValueS to the local list of attributes,
     * so then later if we will perform another send operation with same attribute-value we wont send it to the server.
     *
     * @param context  Context used to access database
     * @param isChannelAttribute Boolean indicating whether type is Channel or User
     * @param isUpdate Boolean indicating whether type is Update (sent with POST) or set (sent with PUT)
     * @param attributesJson attributes
     * @param broadcastStatus Boolean indicating whether a broadcast should be sent.
     * @return OperationResult instance contain boolean operation result and response
     */
    public static OperationResult setAttributes(Context context, boolean isChannelAttribute, boolean isUpdate, String attributesJson, boolean broadcastStatus) throws IOException
    {
        // Filtering out all duplicate attribute-value pairs
        String filteredAttributesJsonForServer = StoredAttributeDatabase.filterAttributesData(context, attributesJson);

        // Unlike delete, filtering runs before the registration check. Null means every pair is
        // already stored, reported as success without a request.
        if(filteredAttributesJsonForServer == null)
            return new OperationResult(true,null,null);

        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // When not registered, the filtered data is dropped and the call fails without a response.
        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null)
        {
            HttpHelper.Response response;
            String urlString;
            if (isChannelAttribute)
                urlString = AttributesPreferences.URL.getChannelAttributesUrl(context);
            else
                urlString = AttributesPreferences.URL.getUserAttributesUrl(context);

            // A set is sent with PUT and an update with POST, to the same URL.
            if (!isUpdate)
                response = HttpHelper.sendJson(urlString, "PUT", filteredAttributesJsonForServer);
            else
                response = HttpHelper.postJson(urlString, filteredAttributesJsonForServer);

            // A set or update succeeds with a 202
            if (response != null && response.getHttpResponseCode() == 202)
            {
                // Here the broadcast happens before the store update, the reverse of the delete
                // order.
                Logger.d(TAG, "Set attributes was successfully sent to the server: " + response.getHttpResponseCode(), "Attr", "SrvA");
                // Broadcast SetAttribute operation
                if(broadcastStatus)
                {
                    try
                    {
                        broadcastAttributesOperationEvent(context, generateSetAttributeOperationBundle(filteredAttributesJsonForServer));
                    }
                    catch (JSONException e)
                    {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }
                try
                {
                    StoredAttributeDatabase.Helper helper = StoredAttributeDatabase.getHelper(context);
                    JSONObject filteredAttributesJsonObject = new JSONObject(filteredAttributesJsonForServer);
                    // Same literal as AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY. Both must
                    // name the field that holds the array.
                    JSONArray filteredAttributesJsonArray = filteredAttributesJsonObject.getJSONArray("attributes");
                    // Pairs are stored only after a 202, so only accepted pairs are skipped on
                    // later sends. A store failure is logged, and the call still reports success.
                    helper.storeAttributes(filteredAttributesJsonArray);

                    Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr", "SrvA");
                }
                catch (JSONException e)
                {
                    Logger.e(TAG, "Failed to store attributes: " + filteredAttributesJsonForServer, e, "Attr");
                }

                return new OperationResult(true,response,null);
            }
            else
                return new OperationResult(false, response, null);
        }
        else
        {
            Logger.i(TAG, "Device not registered - not sending attributes", "Attr");
            return new OperationResult(false, null, null);
        }
    }
}
