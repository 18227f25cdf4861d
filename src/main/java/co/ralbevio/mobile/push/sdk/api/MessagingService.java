package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

/**
 * A push delivery service (such as FCM) that the SDK registers the device with.
 */
public interface MessagingService {

    String getServiceName();

    void initialize(Context context, MceSdkConfiguration mceSdkConfiguration);

    boolean register(Context context);
}
