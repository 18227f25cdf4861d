package co.ralbevio.mobile.push.sdk.api.registration;

import android.app.Application;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;

/**
 * Registration of this install with the push backend.
 */
public interface RegistrationClient {

    String getAppKey(Context context);

    RegistrationDetails getRegistrationDetails(Context context);

    SdkState getSdkState(Context context);

    void start(Application application, MceSdkConfiguration mceSdkConfiguration);
}
