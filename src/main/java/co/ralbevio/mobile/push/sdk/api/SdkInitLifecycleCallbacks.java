package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Hooks called while the SDK initialises: manifest meta-data, plug-in entries and the start.
 */
public interface SdkInitLifecycleCallbacks {

    void handleMetadata(Bundle metadata);

    void onSdkReinitializeNeeded(Context context);

    void onPluginActionLoad(JSONObject action);

    void onPluginNotificationTypeLoad(JSONObject type);

    void onPluginMessageProcessorLoad(JSONObject msgProcessor);

    void onStart(MceSdkConfiguration newMceSdkConfiguration);
}
