/*
 * Static helpers around the push SDK. sendDeviceAttributes collects user and device details as
 * string attributes and hands them to the SDK's queued attributes client.
 * syncNotificationPreferences sets the notification icons on the SDK preference and then makes
 * sure the app's notification channel exists, registering the channel ID with that same
 * preference. The class keeps no state between calls.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class MceAttributesHelper {

    public static final String TAG = "gra";

    public static void applyNotificationIcons(Context context, NotificationsPreference prefs) {
        // The same drawable is used for both the small and the large notification icon.
        Integer iconLollipop = R.drawable.ic_notification;
        prefs.setIcon(context, iconLollipop);
        prefs.setLargeIcon(context, iconLollipop);
    }

    public static void sendAttributes(Context context, List<Attribute> attributesList) {
        // A JSONException from the client is logged under TAG and swallowed, so callers cannot
        // tell whether the update failed.
        try {
            MceSdk.getQueuedAttributesClient().updateUserAttributes(context, attributesList);
        } catch (final JSONException e) {
            AzkargaLog.forTag(TAG).log("Failed to send attributes to WCA");
        }
    }

    public static void addAttributes(List<Attribute> attributesList,
                                      StringAttribute osSystem,
                                      StringAttribute osVersion,
                                      StringAttribute appVersion,
                                      StringAttribute language) {
        // Appends in the fixed order OS system, OS version, app version, language, after anything
        // already in the list.
        attributesList.add(osSystem);
        attributesList.add(osVersion);
        attributesList.add(appVersion);
        attributesList.add(language);
    }

    public static void sendDeviceAttributes(String userID, String email,
                                            PackageManager packageManager, String packageName, Context context) {
        List<Attribute> attributesList = new ArrayList<>(1);
        // Built from the release name and the SDK level, for example "13 API: 33".
        String androidVersion = "" + Build.VERSION.RELEASE + " API: " + Build.VERSION.SDK_INT;
        // Stays empty if the package lookup below fails, so App_Version is then sent as an empty
        // string rather than left out.
        String appVersion = "";

        try {
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AzkargaLog.log("Error al obtener datos de versión de la app");
        }

        StringAttribute osSystem = new StringAttribute("OS_System", "ANDROID");
        StringAttribute osVersion = new StringAttribute("OS_Version", androidVersion);
        StringAttribute language = new StringAttribute("Language", Locale.getDefault().getLanguage());
        StringAttribute version = new StringAttribute("App_Version", appVersion);

        // User ID and email are optional: a null one is left out, and any that are present come
        // before the four device attributes.
        if (userID != null) {
            attributesList.add(new StringAttribute("CodUsuario", userID));
        }
        if (email != null) {
            attributesList.add(new StringAttribute("Email", email));
        }
        addAttributes(attributesList, osSystem, osVersion, version, language);
        MceAttributesHelper.sendAttributes(context, attributesList);
    }

    public static void syncNotificationPreferences(Context context) {
        NotificationsPreference preference = MceSdk.getNotificationsClient().getNotificationsPreference();
        MceAttributesHelper.applyNotificationIcons(context, preference);
        ensureNotificationChannel(context, preference);
    }

    public static void ensureNotificationChannel(Context context, NotificationsPreference preference) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE );
        if (mNotificationManager == null) {
            return;
        }
        // The same string serves as both the channel ID and the display name; looking it up by ID
        // means the channel is built only when none exists yet.
        NotificationChannel mChannel = mNotificationManager.getNotificationChannel( "RECARGA PUBLICA PRINEVIO" );
        if (mChannel == null) {
            CharSequence name = "RECARGA PUBLICA PRINEVIO";
            String description = context.getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mChannel = new NotificationChannel( "RECARGA PUBLICA PRINEVIO", name, importance );
            mChannel.setDescription( description );
            mChannel.enableLights(true);
            mChannel.setLightColor(context.getColor(R.color.link_underlined));
            mChannel.setShowBadge(true);
            // The SDK preference is pointed at the channel ID only on this creation path.
            preference.setNotificationChannelId(context, "RECARGA PUBLICA PRINEVIO");
            mNotificationManager.createNotificationChannel( mChannel );
        }
        mChannel.setShowBadge(true);
    }



}
