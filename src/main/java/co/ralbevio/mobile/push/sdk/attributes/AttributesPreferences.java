/*
 * Builds the server endpoints for user-level and channel-level attribute requests. Each URL comes
 * from a fixed path-segment list holding the app key and the current registration's user id, plus
 * the channel id for channel URLs, and ends with the attributes segment. The one-argument
 * overloads take the base URL from getBaseUrl() and pass it to the two-argument ones.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * Preference instance for data usable across attributes operations.
 */
public class AttributesPreferences extends Preferences
{

    /**
     * Single shared builder; package-private, so only code in this package reaches it.
     */
    static final AttributesUrl URL = new AttributesUrl();

    public static class AttributesUrl extends MceServerUrl
    {
        static final String ATTRIBUTES_PART = "attributes";

        public final String getChannelAttributesUrl(String baseURL, Context applicationContext)
        {
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(applicationContext);
            // The channel path nests under the user path: version, apps, app key, users, user id,
            // channels, channel id, attributes. Registration details are read on each call, so a
            // changed id shows up in the next URL.
            return buildURL(baseURL, new String[]{"3.0",
                    "apps", MceSdk.getRegistrationClient().getAppKey(applicationContext),
                    "users", registrationDetails.getUserId(),
                    "channels", registrationDetails.getChannelId(), ATTRIBUTES_PART});
        }

        public final String getUserAttributesUrl(String baseURL, Context applicationContext)
        {
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(applicationContext);
            // Same segments as the channel path, but it stops after the user id before the
            // attributes segment.
            return buildURL(baseURL, new String[]{"3.0",
                    "apps", MceSdk.getRegistrationClient().getAppKey(applicationContext),
                    "users", registrationDetails.getUserId(), ATTRIBUTES_PART});
        }

        public final String getChannelAttributesUrl(Context applicationContext)
        {
            return getChannelAttributesUrl(getBaseUrl(), applicationContext);
        }

        public final String getUserAttributesUrl(Context applicationContext)
        {
            return getUserAttributesUrl(getBaseUrl(), applicationContext);
        }
    }

}
