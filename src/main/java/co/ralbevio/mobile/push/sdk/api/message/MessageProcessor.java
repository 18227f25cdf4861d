package co.ralbevio.mobile.push.sdk.api.message;

import android.content.Context;

import org.json.JSONObject;

/**
 * A plug-in that reads the SDK part ("mce") of incoming pushes, set up with its options at start.
 */
public interface MessageProcessor {

    void init(Context context, JSONObject initOptions);
}
