/*
 * Typed accessors over the shared Preferences store for messaging state. The stored values are an
 * app version number, a service-enabled flag, a service implementation name, and three
 * registration ids: current, previous and server-side. Each getter supplies a default when its key
 * is absent, so the ids read as empty strings, the flags as false and the implementation name as
 * null. setRegistrationId is the only setter that compares before writing. It keeps the replaced
 * id as the old one whenever the current id changes, while the other setters write
 * unconditionally.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class MessagingPreferences extends Preferences implements SdkTags {
    /**
     * The key strings, not the constant names, identify stored values. Changing a string would
     * make values saved under the old key unreadable.
     */
    private static final String APPLICATION_VERSION_NUMBER = "applicationVersionNumber";
    private static final String DELIVERY_CHANNEL_ENABLED = "deliveryChannelEnabled";
    private static final String DELIVERY_CHANNEL_IMPL = "deliveryChannelImpl";
    private static final String TAG = "MessagingPreferences";
    private static final String OLD_REGISTRATION_ID = "OLD_REGISTRATION_ID";
    private static final String SERVER_DELIVERY_CHANNEL_REGISTERED = "SERVER_DELIVERY_CHANNEL_REGISTERED";
    private static final String SERVER_REGISTRATION_ID = "SERVER_REGISTRATION_ID";
    private static final String REGISTERATION_ID = "REGISTERATION_ID";

    public static int getApplicationVersionNumber(Context ctx) {
        // Returns Integer.MIN_VALUE when no version number has been stored.
        return getInt(ctx, APPLICATION_VERSION_NUMBER, Integer.MIN_VALUE);
    }

    public static String getMessagingServiceImpl(Context ctx) {
        return getString(ctx, DELIVERY_CHANNEL_IMPL, null);
    }

    /**
     * get the old registration id.
     *
     * @return - the registration id. Empty if it is not available.
     */
    public static String getOldRegistrationId(Context ctx) {
        return getString(ctx, OLD_REGISTRATION_ID, "");
    }

    public static String getRegistrationId(Context ctx) {
        return getString(ctx, REGISTERATION_ID, "");
    }

    /**
     * get the server side registration id.
     *
     * @return - the registration id. Empty if it is not available.
     */
    public static String getServerRegistrationId(Context ctx) {
        return getString(ctx, SERVER_REGISTRATION_ID, "");
    }

    public static boolean isMessagingServiceEnabled(Context ctx) {
        return getBoolean(ctx, DELIVERY_CHANNEL_ENABLED, false);
    }

    public static boolean isServerMessagingServiceRegistered(Context ctx) {
        return getBoolean(ctx, SERVER_DELIVERY_CHANNEL_REGISTERED, false);
    }

    public static void setApplicationVersionNumber(Context applicationContext, int notificationVersionCode) {
        setInt(applicationContext, APPLICATION_VERSION_NUMBER, notificationVersionCode);
    }

    public static void setMessagingServiceEnabled(Context mContext, boolean enabled) {
        setBoolean(mContext, DELIVERY_CHANNEL_ENABLED, enabled);
    }

    public static void setMessagingServiceImpl(Context mContext, String deliveryChannelImpl) {
        setString(mContext, DELIVERY_CHANNEL_IMPL, deliveryChannelImpl);
    }

    public static void setRegistrationId(Context applicationContext, String registrationId) {
        String existingRegistrationId = getRegistrationId(applicationContext);
        // Writes only on a real change. For example, "" to "abc" stores "abc" with old "", "abc"
        // to "abc" does nothing, "abc" to null stores null with old "abc", and null over an empty
        // id does nothing.
        if ((registrationId != null && !existingRegistrationId.equals(registrationId))
                || registrationId == null && existingRegistrationId.length() != 0) {
            setString(applicationContext, REGISTERATION_ID, registrationId);
            // The replaced id is kept so getOldRegistrationId can return it after the change. Both
            // ids are also written to the profile log.
            setString(applicationContext, OLD_REGISTRATION_ID, existingRegistrationId);
            Logger.writeToProfile("registrationId", registrationId);
            Logger.writeToProfile("previousRegistrationId", existingRegistrationId);
            Logger.d(TAG, "Setting registration id to " + registrationId + " (old registration id: " + existingRegistrationId + ")", "MsgSvc");
        }
    }

    public static void setServerMessagingServiceRegistered(Context applicationContext, boolean registered) {
        setBoolean(applicationContext, SERVER_DELIVERY_CHANNEL_REGISTERED, registered);
    }

    public static void setServerRegistrationId(Context applicationContext, String registrationId) {
        // Unlike the local id, the server-side id is stored and logged on every call, even when it
        // is unchanged.
        setString(applicationContext, SERVER_REGISTRATION_ID, registrationId);
        Logger.writeToProfile("serverRegistrationId", registrationId);
    }
}
