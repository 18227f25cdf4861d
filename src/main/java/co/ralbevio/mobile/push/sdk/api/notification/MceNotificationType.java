package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import org.json.JSONObject;

/**
 * A notification type registered by a plug-in; a push of that type is handed to it instead of
 * being shown by the SDK.
 */
public interface MceNotificationType {

    void init(Context context, JSONObject initOptions);
}
