package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * The receiver an app extends to hear from the SDK: registration, messages, sessions, actions,
 * events and locations, each as one callback. Register it for the action
 * "co.ralbevio.mobile.push.sdk.NOTIFIER".
 */
public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

    private static final String TAG = "MceBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        try {
            EventBroadcastUtil.handleBroadcast(context, intent, this);
        } catch (Throwable t) {
            Logger.e(TAG, "Unexpected error", t, "BrdCst");
        }
    }
}
