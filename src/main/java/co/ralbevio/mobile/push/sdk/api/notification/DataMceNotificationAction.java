package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * An action that keeps data of its own, cleared when the SDK is stopped with clearDevice.
 */
public interface DataMceNotificationAction extends MceNotificationAction {

    void clearData(Context context);
}
