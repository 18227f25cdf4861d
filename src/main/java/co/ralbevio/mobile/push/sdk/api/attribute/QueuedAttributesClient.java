package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import org.json.JSONException;

import java.util.List;

/**
 * Queues attribute changes; the SDK sends them when it can and retries them on failure.
 */
public interface QueuedAttributesClient {

    void setUserAttributes(Context context, List<Attribute> attributes) throws JSONException;

    void updateUserAttributes(Context context, List<Attribute> attributes) throws JSONException;

    void updateChannelAttributes(Context context, List<Attribute> attributes) throws JSONException;

    void deleteUserAttributes(Context context, List<String> attributesKeys) throws JSONException;

    void deleteChannelAttributes(Context context, List<String> attributesKeys) throws JSONException;
}
