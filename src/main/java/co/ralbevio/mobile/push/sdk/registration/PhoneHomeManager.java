package co.ralbevio.mobile.push.sdk.registration;

import android.app.Application;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;

/**
 * Checks in with the push backend at app start once the phone-home interval has passed, so the
 * backend keeps the channel's data current.
 */
public class PhoneHomeManager {

    private static final String LAST_PHONE_HOME = "lastPhoneHome";

    public static void onAppStartup(Application application) {
        if (RegistrationClientImpl.getChannelId(application) == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - Preferences.getLong(application, LAST_PHONE_HOME, 0) > SdkPreferences.getPhoneHomeInterval(application)) {
            Preferences.setLong(application, LAST_PHONE_HOME, now);
            RegistrationIntentService.addToQueue(application, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
        }
    }
}
